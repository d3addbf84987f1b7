package easy.launcher

import org.koin.core.KoinApplication

/**
 * Implemented by the Application that supplies its Koin configuration; KoinNoThrowInitializer
 * starts Koin with it. The declaration is applied to the KoinApplication being started.
 */
interface KoinStartup {
    fun onKoinStartup(): (KoinApplication) -> Any?
}
