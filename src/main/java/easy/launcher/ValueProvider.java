package easy.launcher;

/**
 * Supplies a value to the caller.
 */
public interface ValueProvider {
    /**
     * Callers receive an Object and must cast it themselves.
     */
    Object provide();
}
