package easy.launcher;

/**
 * A pool sized for the given number of objects, as `IdentityTracker` creates one; it declares no
 * other members.
 */
public final class ObjectPool {
    public final int capacity;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }
}
