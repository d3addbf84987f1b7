/*
 * Starts the app's providers and checks the Koin container they create. It holds the application
 * as Context, shares singles, keeps view models per ViewModelStore, and lets the application's
 * WorkManager configuration create workers from Koin definitions. A second test checks that the
 * initializer leaves Koin stopped when it is given a wrapped context.
 */
package easy.launcher

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import com.ralvolia.core.common.KoinNoThrowInitializer
import easy.launcher.calculator.data.CalculatorHistoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class KoinStartTest {

    /**
     * The tag shows which factory built the worker; startWork throws because the worker is only
     * created and never run.
     */
    class ProbeWorker(context: Context, params: WorkerParameters, val tag: String) : ListenableWorker(context, params) {
        override fun startWork() = throw UnsupportedOperationException()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun startInitializesKoinWithTheApplication() {
        val app = RuntimeEnvironment.getApplication() as LauncherApplication
        // The manifest's InitializationProvider runs KoinNoThrowInitializer, as on a device.
        AppStart.startProviders()
        // GlobalContext.get throws if no Koin application has been started, so this line also
        // checks that the start ran.
        val koin = GlobalContext.get()
        assertSame(app, koin.get<Context>())
        // The start loaded the built modules: a single is shared; a view model is kept by its
        // ViewModelStore, and each plain lookup of its factory makes a new one.
        assertSame(koin.get<CalculatorHistoryDatabase>(), koin.get<CalculatorHistoryDatabase>())
        // The selectors' modules are loaded too: their shared HTTP client (DefinitionLambda 11).
        assertSame(koin.get<okhttp3.OkHttpClient>(), koin.get<okhttp3.OkHttpClient>())
        val viewModelStore = ViewModelStore()
        // Resolving twice from the same store returns the instance the store already holds.
        val viewModel = resolveViewModel(CalculatorHistoryViewModel::class, viewModelStore, null, CreationExtras.Empty, null, koin.scopeRegistry.rootScope, null)
        assertSame(viewModel, resolveViewModel(CalculatorHistoryViewModel::class, viewModelStore, null, CreationExtras.Empty, null, koin.scopeRegistry.rootScope, null))
        // A plain get goes through the factory definition and builds a fresh instance.
        assertNotSame(viewModel, koin.get<CalculatorHistoryViewModel>())
        // Clearing the store clears the view model it holds.
        viewModelStore.clear()

        // Workers are created by Koin's WorkerFactory from the application's WorkManager setup.
        loadKoinModules(module { worker { ProbeWorker(get(), get(), "from koin") } })
        val executor = Executors.newSingleThreadExecutor()
        // Builds worker parameters by hand with run attempt 1 and the application's worker
        // factory; both updaters throw because the worker never reports progress or runs in the
        // foreground.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), app.workManagerConfiguration.workerFactory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }
        )
        // createWorkerWithDefaultFallback asks the configured factory first and only falls back to
        // reflection. ProbeWorker has no (Context, WorkerParameters) constructor, so the tag "from
        // koin" shows that Koin built it.
        val worker = app.workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, ProbeWorker::class.java.name, params)
        assertEquals("from koin", (worker as ProbeWorker).tag)
        // Stops the executor's thread once the worker has been checked.
        executor.shutdown()
    }

    @Test
    fun contextWithoutKoinStartupDoesNotStartKoin() {
        // Stops any Koin started by another test, so the null check below only reflects this call.
        stopKoin()
        // Passes a ContextWrapper around the application instead of the application itself; the
        // initializer must then leave Koin stopped.
        KoinNoThrowInitializer().create(ContextWrapper(RuntimeEnvironment.getApplication()))
        assertNull(GlobalContext.getOrNull())
    }
}
