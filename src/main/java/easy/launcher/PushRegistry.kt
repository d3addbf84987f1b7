package easy.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.ralvolia.core.compat.getApplicationInfoCompat
import timber.log.Timber

/**
 * The push meta-data of the application: each key names a handler class, each value lists its
 * topics ("/topics/<name>", comma-separated) or marks a token handler. Handlers are made once,
 * by class name, and kept.
 */
object PushRegistry {
    private val handlers = HashMap<String, Any?>()

    fun metaData(context: Context): Bundle =
        context.packageManager.getApplicationInfoCompat(context.packageName, PackageManager.GET_META_DATA)
            ?.metaData ?: Bundle()

    @Synchronized
    fun handler(name: String): Any? = handlers.getOrPut(name) {
        runCatching { Class.forName(name).getDeclaredConstructor().newInstance() }
            .onFailure { Timber.e(it, "handler: cannot create $name") }
            .getOrNull()
    }
}
