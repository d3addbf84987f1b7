package easy.launcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions of the two singletons that DispatchFunction's start declares itself. */
class SingletonFactory(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        10 -> LauncherComponent()
        else -> SupportComponent()
    }
}
