package easy.launcher

import org.koin.java.KoinJavaComponent

/** Lazy initializers chosen by kind. Kind 5: the HomeRoleHelper from Koin. */
class LazyInitializers<T>(val owner: Any, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        5 -> KoinJavaComponent.get(HomeRoleHelper::class.java) as T
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
