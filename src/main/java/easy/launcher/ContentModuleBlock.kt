/*
 * Fills a Koin module with the definitions of one content part, chosen by id; any other id leaves
 * the module unchanged. Each definition body forwards its scope and parameters to a
 * DependencyFactory with a fixed index and casts the result. If a factory returns another type,
 * the cast throws ClassCastException when that definition is first resolved.
 */
package easy.launcher

import com.ralvolia.feature.remote.data.repositories.RemoteDeviceRepository
import com.ralvolia.feature.remote.domain.services.decorators.DeviceConnectionDecorator
import com.ralvolia.feature.remote.presentation.screens.apps.DeviceAppsViewModel
import easy.launcher.news.data.NewsDatabase
import easy.launcher.news.data.NewsRepository
import easy.launcher.news.ui.EetNewsUserViewModel
import easy.launcher.news.ui.NewsListViewModel
import easy.launcher.news.ui.RealtimeNewsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Koin module blocks of the content parts that DispatchFunction's start loads: 0 the news reader
 * (DependencyFactory 14 to 21), 2 the TV remote (DependencyFactory 26 to 29).
 */
class ContentModuleBlock(private val id: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        when (id) {
            0 -> module.apply {
                // single definitions are created once and shared, so the container holds one
                // database, one DAO and one repository.
                single { params -> DependencyFactory(14).invoke(this, params) as NewsDatabase }
                single { params -> DependencyFactory(15).invoke(this, params) as NewsDao }
                single { params -> DependencyFactory(16).invoke(this, params) as NewsRepository }
                // viewModel definitions give one instance per ViewModel owner, kept across
                // configuration changes.
                viewModel { params -> DependencyFactory(17).invoke(this, params) as RealtimeNewsViewModel }
                viewModel { params -> DependencyFactory(18).invoke(this, params) as NewsViewModel }
                viewModel { params -> DependencyFactory(19).invoke(this, params) as NewsSourcesViewModel }
                viewModel { params -> DependencyFactory(20).invoke(this, params) as NewsListViewModel }
                viewModel { params -> DependencyFactory(21).invoke(this, params) as EetNewsUserViewModel }
            }
            2 -> module.apply {
                viewModel { params -> DependencyFactory(26).invoke(this, params) as DeviceViewModel }
                viewModel { params -> DependencyFactory(27).invoke(this, params) as DeviceAppsViewModel }
                // bind also registers this same single instance under DeviceRepository, so either
                // type resolves to it.
                single { params -> DependencyFactory(28).invoke(this, params) as RemoteDeviceRepository } bind DeviceRepository::class
                // factory builds a new decorator on every lookup.
                factory { params -> DependencyFactory(29).invoke(this, params) as DeviceConnectionDecorator }
            }
        }
    }
}
