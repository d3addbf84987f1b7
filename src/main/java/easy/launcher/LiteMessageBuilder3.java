package easy.launcher;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour; it exposes the protobuf builder as a MessageBuilder.
 */
public final class LiteMessageBuilder3 extends GeneratedMessageLite.Builder implements MessageBuilder {

    public LiteMessageBuilder3(final GeneratedMessageLite message) {
        super(message);
    }
}
