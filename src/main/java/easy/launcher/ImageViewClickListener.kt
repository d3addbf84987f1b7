package easy.launcher

import android.view.View
import androidx.activity.ComponentActivity

/** Image button clicks chosen by kind. Kind 28: the wizard's back button, which steps back. */
class ImageViewClickListener(val host: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            28 -> (host as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
