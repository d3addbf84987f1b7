/*
 * Builder for a generated lite protobuf message that passes the given message to the base builder
 * and adds nothing else.
 */
package easy.launcher;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for a generated lite message.
 */
public final class LiteMessageBuilder4
        extends GeneratedMessageLite.Builder
        implements LiteOrBuilder {

    public LiteMessageBuilder4(GeneratedMessageLite message) {
        super(message);
    }

}
