package easy.launcher

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar

/** Once the toolbar has been laid out, builds the activity's menu again, so it can anchor to its items. */
class ToolbarLayoutListener(val kind: Int, val toolbar: Toolbar, val activity: Activity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        toolbar.removeOnLayoutChangeListener(this)
        activity.invalidateOptionsMenu()
    }
}
