/*
 * Wraps either a SequenceValue or an ObjectValue and fixes, at construction, the Element2 that
 * toPrimitive returns. The static factory routes any Item to the matching constructor by its
 * runtime type. Both fields are final, so the encoding never changes after creation.
 */
package easy.launcher;

public final class BaseSequence extends BaseObject implements ChoiceMarker {
    public final BaseObject sequence;
    public final Element2 builder;

    /**
     * Create from a tagged object with automatic type detection.
     */
    public static BaseSequence fromObject(Item obj) {
        // Null passes through as null, and an existing BaseSequence is returned as is rather than
        // wrapped again.
        if ((obj == null) || (obj instanceof BaseSequence)) {
            return (BaseSequence) obj;
        } else if (obj instanceof SequenceValue) {
            return new BaseSequence(SequenceValue.getInstance(obj));
        } else if (obj instanceof ObjectValue) {
            return new BaseSequence((ObjectValue) obj);
        } else if (obj instanceof TaggedObject) {
            TaggedObject tagObj = (TaggedObject) obj;
            // A tagged object is first unwrapped through Primitive.TYPE.fromTagged, and the result
            // is read as a sequence.
            return new BaseSequence(SequenceValue.getInstance((Primitive) Primitive.TYPE.fromTagged(tagObj, false)));
        } else if (obj instanceof Primitive) {
            // Any other primitive is turned into an ObjectValue.
            return new BaseSequence(ObjectValue.getInstance(obj));
        }

        // Any other non-null type is rejected; obj cannot be null here because null was returned
        // above.
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    public BaseSequence(SequenceValue aseq) {
        this.sequence = aseq;
        // A sequence gets a new TaggedElement with fixed arguments around it, built once here.
        this.builder = new TaggedElement(2, 128, 0, aseq);
    }

    public BaseSequence(ObjectValue aseq) {
        this.sequence = aseq;
        // Object values reuse their own primitive form instead of a new wrapper.
        this.builder = aseq.toPrimitive();
    }

    @Override
    public final Element2 toPrimitive() {
        return builder;
    }
}
