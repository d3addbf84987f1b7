package easy.launcher;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members of its own; everything comes from MessageLiteOrBuilder.
 */
public interface ScopedTarget extends MessageLiteOrBuilder {
}
