/*
 * Predicate that decides whether a given View is accepted.
 */
package easy.launcher;

import android.view.View;

public interface ViewFilter {
    boolean accept(View view);
}
