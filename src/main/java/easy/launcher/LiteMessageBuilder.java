package easy.launcher;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour of its own; it only ties the base builder to MessageBuilder.
 */
public final class LiteMessageBuilder
    extends GeneratedMessageLite.Builder
    implements MessageBuilder {

  public LiteMessageBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
