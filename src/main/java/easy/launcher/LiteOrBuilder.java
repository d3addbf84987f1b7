package easy.launcher;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface that adds nothing beyond MessageLiteOrBuilder.
 */
public interface LiteOrBuilder extends MessageLiteOrBuilder {
}
