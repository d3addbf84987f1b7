/*
 * Immutable base entry that stores a key with a hash supplied by the caller. getNext returns null
 * here, so an entry ends its chain unless a subclass overrides it.
 */
package easy.launcher;

public abstract class HashedKeyNode implements KeyedEntry {
    public final int hash;
    public final Object key;

    public HashedKeyNode(Object obj, int i) {
        this.key = obj;
        this.hash = i;
    }

    @Override // easy.launcher.KeyedEntry
    public final int getHash() {
        return this.hash;
    }

    @Override // easy.launcher.KeyedEntry
    public final Object getKey() {
        return this.key;
    }

    @Override // easy.launcher.KeyedEntry
    public KeyedEntry getNext() {
        return null;
    }
}
