/*
 * Descriptor-building callback for a sealed-class serializer. Variant 0 passes the builder to the
 * serializer's static a, and any other variant passes it to b, each along with the captured
 * serializer.
 */
package easy.launcher;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class SealedClassDescriptorAction implements Function1 {
    public final int variant;
    public final SealedClassSerializer serializer;

    public SealedClassDescriptorAction(SealedClassSerializer sealedClassSerializer, int i) {
        this.variant = i;
        this.serializer = sealedClassSerializer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return SealedClassSerializer.a(this.serializer, (ClassSerialDescriptorBuilder) obj);
            default:
                return SealedClassSerializer.b(this.serializer, (ClassSerialDescriptorBuilder) obj);
        }
    }
}
