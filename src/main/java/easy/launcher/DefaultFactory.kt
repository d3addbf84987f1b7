package easy.launcher

/** A new one for each lookup (LauncherModuleBlock 13, ProviderFactory 27), bound as FactoryProvider too. */
class DefaultFactory : FactoryProvider
