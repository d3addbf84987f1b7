package easy.launcher

import android.content.Intent
import android.view.View
import easy.launcher.qrscanner.util.ChooseOnMapActivity

/**
 * Hands a view's click to its owner; kind names the owner's action. Kind 6 (ProxyInvoker 18): the
 * geo form's map button opens ChooseOnMapActivity, whose chosen point fills the form's fields.
 */
class ListenerProxy(val owner: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = owner as QrCreateGeoFragment
        fragment.chooseOnMap.launch(Intent(view.context, ChooseOnMapActivity::class.java))
    }
}
