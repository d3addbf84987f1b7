package easy.launcher

/** A singleton of LauncherModuleBlock 13 (ProviderFactory 24), bound as StubResolver too. */
class StubDelegate : StubResolver
