package easy.launcher

/** The type under which LauncherModuleBlock 13 also binds one of its singletons. */
interface StubResolver
