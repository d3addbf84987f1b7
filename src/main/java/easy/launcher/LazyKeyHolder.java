/*
 * Holds a 32-byte buffer and derives a key from it on the first getKey call, caching the result
 * for later calls.
 */
package easy.launcher;

public final class LazyKeyHolder extends BooleanProperty {

    public final byte[] keyBuffer = new byte[32];
    public DerivedKey cachedKey;

    public LazyKeyHolder(byte[] buf) {
        super(true);

        // Any other length throws, so keyBuffer always holds exactly the 32 copied bytes.
        if (buf.length != 32) {
            throw new IllegalArgumentException("'buf' must have length 32");
        }
        System.arraycopy(buf, 0, this.keyBuffer, 0, 32);
    }

    // Derives the key from the buffer on first use and caches it.
    public DerivedKey getKey() {
        // Locking on the buffer means concurrent first calls derive only one key.
        synchronized (keyBuffer) {
            if (this.cachedKey == null) {
                byte[] key = new byte[32];
                AnimationSpecs2.derive(this.keyBuffer, key);
                this.cachedKey = new DerivedKey(key, 0);
            }
            return this.cachedKey;
        }
    }
}
