/*
 * Declares the operations a protobuf schema performs on messages: equality, hashing and serialized
 * size, reading and merging from a reader, another message or a byte range, writing out, creating
 * instances, and immutability and initialization checks.
 */
package easy.launcher;

public interface ProtoSchema {
    boolean isEqual(androidx.glance.appwidget.protobuf.m message, Object other);

    int getSerializedSize(androidx.glance.appwidget.protobuf.m message);

    int computeHashCode(androidx.glance.appwidget.protobuf.m message);

    void readFrom(Object message, androidx.glance.appwidget.protobuf.h reader, ExtensionRegistry extensionRegistry);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    void mergeFrom(Object message, Object other);

    androidx.glance.appwidget.protobuf.m newInstance();

    void writeTo(Object message, OutputWriter writer);

    void mergeFromBytes(Object message, byte[] data, int position, int limit, DecoderRegisters extensionRegistry);
}
