package easy.launcher;

/**
 * Declares no members of its own; everything comes from MessageBuilder.
 */
public interface ScopedTarget extends MessageBuilder {
}
