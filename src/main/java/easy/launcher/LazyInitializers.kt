package easy.launcher

import org.koin.java.KoinJavaComponent

/**
 * Lazy initializers chosen by kind. Kind 5: the HomeRoleHelper from Koin. Kind 13: the native ad
 * source of a search fragment (ProxyInvoker kind 13), keeping its ads in the activity's AdRepository.
 */
class LazyInitializers<T>(val owner: Any, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        5 -> KoinJavaComponent.get(HomeRoleHelper::class.java) as T
        13 -> ProxyInvoker(owner, 13).invoke() as T
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
