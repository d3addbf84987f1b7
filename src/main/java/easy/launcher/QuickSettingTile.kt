package easy.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * One quick-settings tile of the positive-one page: its key (saved in the tile order), icon and
 * label, the screen it opens, and, for a switch-like tile, its on/off state while the page is
 * active.
 */
abstract class QuickSettingTile(val key: String, val icon: Int, val label: Int) {
    /** True between activate and deactivate. */
    var enabled = false

    /** The tile's on/off state; null for a tile that only opens a screen. */
    val stateFlow: LiveData<Boolean?> = MutableLiveData(null)

    /** A text shown under the label; null for none. */
    val extraFlow: LiveData<String?> = MutableLiveData(null)

    abstract fun createIntent(context: Context): Intent

    /** A tile is shown only where something answers its intent. */
    open fun isSupported(context: Context): Boolean =
        context.packageManager.resolveActivity(createIntent(context), PackageManager.MATCH_DEFAULT_ONLY) != null

    open fun activate(context: Context, handler: Handler) {
    }

    open fun deactivate(context: Context) {
    }

    protected fun setState(on: Boolean?) {
        (stateFlow as MutableLiveData).postValue(on)
    }
}
