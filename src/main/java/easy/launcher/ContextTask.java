/*
 * Single-method callback that performs work given an Android Context.
 */
package easy.launcher;

import android.content.Context;

public interface ContextTask {
    void execute(Context context);
}
