package easy.launcher

import org.koin.core.module.Module

/** Koin module blocks chosen by id: 20 holds the scanner screen's view model, a new one per lookup. */
class MiscModuleBlock(private val id: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        when (id) {
            20 -> module.factory { MainFragmentViewModel(get()) }
        }
    }
}
