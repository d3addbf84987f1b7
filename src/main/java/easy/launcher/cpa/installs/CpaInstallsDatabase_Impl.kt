package easy.launcher.cpa.installs

import androidx.room.b
import easy.launcher.CpaInstallDao
import easy.launcher.OpenHelper
import easy.launcher.OpenHelperDelegate

class CpaInstallsDatabase_Impl : CpaInstallsDatabase() {
    /**
     * Returns a new empty list on every call, whatever the map holds.
     */
    override fun d(map: LinkedHashMap<Any, Any>): MutableList<Any> {
        return ArrayList()
    }

    override fun e(): b {
        return b(this, LinkedHashMap<Any, Any>(), LinkedHashMap<Any, Any>(), "cpa_install")
    }

    override fun f(): OpenHelper {
        return OpenHelperDelegate(this)
    }

    override fun m(): Set<Any> {
        return LinkedHashSet()
    }

    override fun o(): LinkedHashMap<Any, Any> {
        val map = LinkedHashMap<Any, Any>()
        // CpaInstallDao is registered with an empty list.
        map[CpaInstallDao::class] = emptyList<Any>()
        return map
    }

    /**
     * Built on first access; Kotlin's default lazy creates only one instance, even when threads
     * race.
     */
    private val daoLazy: Lazy<CpaInstallDao> = lazy { CpaInstallDao(this) }

    override val installDao: CpaInstallDao
        get() = daoLazy.value
}
