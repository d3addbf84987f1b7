package easy.launcher

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities. */
open class BaseActivity : AppCompatActivity() {
    fun appPreferences(): WorkspacePreferences = workspacePreferences()
}
