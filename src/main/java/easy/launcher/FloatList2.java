/*
 * Protobuf-style list of primitive floats, adding float accessors and narrowing the mutable copy's
 * type.
 */
package easy.launcher;

public interface FloatList2 extends ProtobufList {
    void addFloat(float f);

    float getFloat(int i);

    @Override
    boolean isModifiable();

    @Override
    void makeImmutable();

    @Override
    FloatList2 mutableCopyWithCapacity(int i);

    float setFloat(int i, float f);
}
