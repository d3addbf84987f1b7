/*
 * Collects prefetch requests for lazy layout items into a growing list. Each recorded index uses
 * the default constraints, and nothing here ever clears the list.
 */
package easy.launcher;

import java.util.ArrayList;

public final class LazyLayoutItemCollector implements PrefetchScope {
    public final PrefetchState state;
    public final ArrayList items;

    public LazyLayoutItemCollector(PrefetchState state) {
        this.state = state;
        this.items = new ArrayList();
    }

    public final void recordItem(int index) {
        long constraints = PrefetchDefaults.defaultConstraints;
        PrefetchState prefetchState = this.state;
        LifecycleHolder lazyLayoutIntervalContent = prefetchState.intervalContent;
        if (lazyLayoutIntervalContent != null) {
            // An index is recorded only when the state has interval content; otherwise the call
            // adds nothing and reports nothing.
            this.items.add(new androidx.compose.foundation.lazy.layout.n(lazyLayoutIntervalContent, index, constraints, prefetchState.prefetchHandler));
        }
    }
}
