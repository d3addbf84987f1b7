/*
 * Keyboard helper that hides an activity's soft input through InputMethodManager.
 */
package easy.launcher

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object CompatUtils {
    /** Closes the soft keyboard of the activity's window. */
    @JvmStatic
    fun invalidateKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The decor view's token identifies the whole window, so the keyboard closes whichever
        // view in it has focus; flag 0 asks for no special hide behaviour.
        inputMethodManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}
