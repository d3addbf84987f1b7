package easy.launcher.allapps.hiddenapps

import easy.launcher.HiddenApp
import easy.launcher.HiddenAppsDao
import kotlinx.coroutines.flow.Flow

/** The packages the user hid from the app list and the most-used row. */
class HiddenAppsRepository(@JvmField val dao: HiddenAppsDao) {
    val hiddenApps: Flow<List<HiddenApp>> = dao.getAll()

    suspend fun findHiddenApp(packageName: String): HiddenApp? = dao.findByPackageName(packageName)

    suspend fun hide(packageNames: List<String>) = dao.insert(packageNames)

    suspend fun unhide(packageNames: List<String>) = dao.delete(packageNames)
}
