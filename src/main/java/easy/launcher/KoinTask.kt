package easy.launcher

import org.koin.core.KoinApplication

/** The Koin configuration to start with: [config] gives the declaration when Koin starts. */
class KoinTask(val config: () -> (KoinApplication) -> Any?)
