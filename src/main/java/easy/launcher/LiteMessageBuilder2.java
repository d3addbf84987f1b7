/*
 * Concrete protobuf lite builder created from a prototype message; it adds nothing beyond the base
 * Builder.
 */
package easy.launcher;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.GeneratedMessageLite;

public final class LiteMessageBuilder2 extends GeneratedMessageLite.Builder
      implements  MessageLiteOrBuilder {

   public LiteMessageBuilder2(GeneratedMessageLite prototype) {
    super(prototype);
   }
}
