package easy.launcher.role

import easy.launcher.HomeRoleHelper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module

/**
 * Koin definitions of the default-launcher request: the HomeRoleHelper singleton and the reminder
 * worker that WorkManager creates through Koin's WorkerFactory (the definitions of the app's
 * modules while their selector classes wait).
 */
@JvmField
val homeRoleModule = module {
    single { HomeRoleHelper(androidContext()) }
    worker { HomeRoleReminderWorker(androidContext(), get(), get()) }
}
