package easy.launcher

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Hands a view's click to its owner; kind names the owner's action. Kind 6 (ProxyInvoker 18): the
 * geo form's map button opens the form's geo: code in a map app, or shows the fields' errors.
 */
class ListenerProxy(val owner: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = owner as QrCreateGeoFragment
        val code = fragment.title ?: return
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(code)))
        } catch (error: ActivityNotFoundException) {
            PermissionChecker.showToast(view.context, R.string.toast_activity_not_found)
        }
    }
}
