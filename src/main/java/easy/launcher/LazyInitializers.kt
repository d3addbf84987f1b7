package easy.launcher

import android.content.Context

/** Lazy initializers chosen by kind. Kind 5: the owner's HomeRoleHelper. */
class LazyInitializers<T>(val owner: Any, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        5 -> HomeRoleHelper(owner as Context) as T
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
