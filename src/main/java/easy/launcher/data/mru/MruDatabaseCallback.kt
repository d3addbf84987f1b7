/*
 * Reorders the parent's default app list so the IME promo activity appears exactly once, in the
 * last column of the first grid row.
 */
package easy.launcher.data.mru

import android.content.ComponentName
import android.content.Context

import androidx.annotation.Keep

import com.ralvolia.feature.mru.database.callback.TopAppsCallback

import easy.launcher.R
import easy.launcher.ime.promo.ImePromoActivity

import kotlin.math.min

@Keep
class MruDatabaseCallback(private val context: Context) : TopAppsCallback(context) {

    override fun getDefaultApps(): List<ComponentName> {
        val mutableDefaultApps = super.getDefaultApps().toMutableList()
        val imePromoComponent = ComponentName(context, ImePromoActivity::class.java)

        // Put imePromoComponent in the last column of the first widget row
        val span = context.resources.getInteger(R.integer.mru_widget_grid_span)

        mutableDefaultApps.remove(imePromoComponent)
        // With span 4 and five apps, the offset is min(3, 5) = 3, the fourth slot. With only two
        // apps it is 2, so the promo is appended at the end.
        val offset = min(span - 1, mutableDefaultApps.size)
        mutableDefaultApps.add(offset, imePromoComponent)
        return mutableDefaultApps
    }
}
