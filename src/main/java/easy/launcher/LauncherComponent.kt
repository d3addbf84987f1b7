package easy.launcher

/** The singleton that the app's Koin start declares for the launcher (SingletonFactory 10). */
open class LauncherComponent
