/*
 * Adds no members; the constructor passes the message to GeneratedMessageLite.Builder, which
 * supplies the builder behavior.
 */
package easy.launcher;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder over the given GeneratedMessageLite, exposed through MessageLiteOrBuilder.
 */
public final class LiteBuilderAdapter extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LiteBuilderAdapter(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
