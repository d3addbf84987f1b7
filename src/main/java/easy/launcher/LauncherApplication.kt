package easy.launcher

import android.app.Application

/**
 * The application named in the manifest. Koin, Timber and the launcher settings are started by
 * the androidx.startup initializers that the manifest lists.
 */
class LauncherApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
