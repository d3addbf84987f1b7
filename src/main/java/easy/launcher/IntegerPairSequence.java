/*
 * Two-integer sequence that converts to and from its encoded form. getInstance reads the first two
 * elements of a sequence, and toASN1Primitive writes both integers back as a two-element sequence.
 */
package easy.launcher;

import java.math.BigInteger;
import java.util.Enumeration;

public final class IntegerPairSequence extends EncodableObject
{
    public IntegerValue first;
    public IntegerValue second;

    public IntegerPairSequence(BigInteger first, BigInteger second)
    {
        this.first = new IntegerValue(first);
        this.second = new IntegerValue(second);
    }

    public IntegerPairSequence() {}

    public static IntegerPairSequence getInstance(Object obj)
    {
        // An existing instance is returned as is, null gives null, and anything else is read as a
        // sequence. Elements after the second are ignored, and an element that is not an
        // IntegerValue fails with a ClassCastException.
        if (obj instanceof IntegerPairSequence)
        {
            return (IntegerPairSequence)obj;
        }
        if (obj != null)
        {
            SequenceValue seq = SequenceValue.getInstance(obj);
            IntegerPairSequence instance = new IntegerPairSequence();
            Enumeration e = seq.getObjects();
            instance.first = (IntegerValue)e.nextElement();
            instance.second = (IntegerValue)e.nextElement();
            return instance;
        }
        return null;
    }

    @Override
    public EncodedPrimitive toASN1Primitive()
    {
        ValueVector v = new ValueVector(2);

        v.add(this.first);
        v.add(this.second);

        EncodedSequence sequence = new EncodedSequence(v, 0);
        sequence.cachedLength = -1;
        return sequence;
    }
}
