package easy.launcher

/** A singleton of LauncherModuleBlock 13 (ProviderFactory 25). */
class EmptyResolver
