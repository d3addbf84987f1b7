/*
 * Protobuf lite builder that passes its message to GeneratedMessageLite.Builder and adds nothing
 * else.
 */
package easy.launcher;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageLiteBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MessageLiteBuilder(GeneratedMessageLite messageLite) {
        super(messageLite);
    }
}
