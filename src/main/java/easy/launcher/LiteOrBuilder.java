package easy.launcher;

/**
 * Marker interface that adds nothing beyond MessageBuilder.
 */
public interface LiteOrBuilder extends MessageBuilder {
}
