package easy.launcher

import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

object KoinStarter {
    /**
     * Starts the global Koin with the task's declaration. A second start throws
     * KoinAppAlreadyStartedException.
     */
    @JvmStatic
    fun start(task: KoinTask): KoinApplication = startKoin { task.config().invoke(this) }
}
