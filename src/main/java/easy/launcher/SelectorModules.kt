package easy.launcher

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin modules as DispatchFunction's default branch lists them, in its order (without
 * the component singletons it adds). That branch's class can't compile yet (its branch 9 needs
 * search2_alt's ContentViewModel), so LauncherApplication loads this list meanwhile.
 */
fun selectorModules(): List<Module> = listOf(
    module(false) { LauncherModuleBlock(13)(this) },
    module(true) { DefinitionLambda(5)(this) },
    module(false) { DefinitionLambda(6)(this) },
    module(false) { DefinitionLambda(7)(this) },
    module(false) { DefinitionLambda(9)(this) },
    module(false) { DefinitionLambda(10)(this) },
    module(false) { DefinitionLambda(11)(this) },
    module(false) { DefinitionLambda(12)(this) },
    module(false) { DefinitionLambda(14)(this) },
    module(false) { ContentModuleBlock(0)(this) },
    module(false) { ContentModuleBlock(2)(this) },
    module(false) { ContentModuleBlock(10)(this) },
    module(false) { ContentModuleBlock(13)(this) },
    module(false) { ContentModuleBlock(20)(this) },
    module(false) { ContentModuleBlock(16)(this) },
    module(false) { MultiLambda(6)(this) },
    module(false) { MiscModuleBlock(20)(this) },
)
