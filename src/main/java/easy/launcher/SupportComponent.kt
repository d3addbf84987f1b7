package easy.launcher

/** The singleton that the app's Koin start declares beside LauncherComponent (SingletonFactory 19). */
open class SupportComponent
