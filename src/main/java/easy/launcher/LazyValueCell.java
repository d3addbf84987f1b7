/*
 * Hash-keyed node whose value starts null; the field is volatile, so writes from any thread are
 * visible to getValue.
 */
package easy.launcher;

public class LazyValueCell extends HashedKeyNode {
    public volatile Object cachedValue;

    public LazyValueCell(Object key, int hash) {
        super(key, hash);
        this.cachedValue = null;
    }

    @Override
    public final Object getValue() {
        return this.cachedValue;
    }
}
