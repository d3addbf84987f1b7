package easy.launcher;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour of its own; it only ties the base builder to MessageLiteOrBuilder.
 */
public final class LiteMessageBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  public LiteMessageBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
