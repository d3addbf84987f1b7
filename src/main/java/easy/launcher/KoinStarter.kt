package easy.launcher

import android.content.Context
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

object KoinStarter {
    /**
     * Starts the global Koin with the task's declaration. A second start throws
     * KoinAppAlreadyStartedException.
     */
    @JvmStatic
    fun start(task: KoinTask): KoinApplication = startKoin { task.config().invoke(this) }

    // The launcher settings of the application; each name below gives the same preferences.
    @JvmStatic
    fun start(context: Context): WorkspacePreferences = context.workspacePreferences()

    @JvmStatic
    fun preferences(context: Context): WorkspacePreferences = context.workspacePreferences()

    @JvmStatic
    fun prefs(context: Context): WorkspacePreferences = context.workspacePreferences()

    @JvmStatic
    fun workspacePrefs(context: Context): WorkspacePreferences = context.workspacePreferences()

    @JvmStatic
    fun getWorkspacePreferences(context: Context): WorkspacePreferences = context.workspacePreferences()
}
