/*
 * Callback that binds a View using an int argument supplied by the caller.
 */
package easy.launcher;

import android.view.View;

public interface BindingCallback {
    void bindView(int i, View view);
}
