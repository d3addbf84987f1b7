package easy.launcher;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour; it exposes the protobuf builder as a MessageLiteOrBuilder.
 */
public final class LiteMessageBuilder3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public LiteMessageBuilder3(final GeneratedMessageLite message) {
        super(message);
    }
}
