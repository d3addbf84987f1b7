package easy.launcher

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import easy.launcher.cpa.data.api.model.CpaOffer

/**
 * The share action of a screen's menu. Kind 0: the offer screen shares its offer's name and store
 * page.
 */
class ShareClickListener(val activity: Activity, val kind: Int) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val offer = runCatching { activity.intent.requireParcelable("cpa_offer", CpaOffer::class.java) }.getOrNull()
            ?: return false
        val share = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "${offer.appName} ${offer.marketLink}")
        activity.startActivitySafely(Intent.createChooser(share, item.title))
        return true
    }
}
