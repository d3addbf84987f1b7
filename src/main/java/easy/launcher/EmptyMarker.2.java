package easy.launcher;

/**
 * Holds no state, so instances carry meaning only through their type.
 */
public final class EmptyMarker {
    public EmptyMarker() {
    }
}
