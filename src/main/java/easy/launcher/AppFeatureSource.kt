package easy.launcher

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import com.ralvolia.feature.search2.ui.main.SuggestItem
import com.ralvolia.feature.search2.suggest.matchesQuery
import timber.log.Timber

/**
 * The app's own features (activities with the APP_FEATURE action) whose label matches the query.
 */
class AppFeatureSource(application: Application) {

    /**
     * Looked up once, on the first suggestion. This is an inline copy of ProxyInvoker kind 2 (it
     * reads the package manager), to become `lazy(ProxyInvoker(application, 2))` once that
     * selector compiles.
     */
    private val features: List<AppFeatureInfo> by lazy { findFeatures(application) }

    fun suggest(query: String, exclude: List<String>, limit: Int): List<SuggestItem.AppFeature> =
        features
            .filter { matchesQuery(it.label, query) && it.label.lowercase() !in exclude }
            .take(limit)
            .map { SuggestItem.AppFeature(it) }

    private fun findFeatures(application: Application): List<AppFeatureInfo> = application.run {
        val intent = Intent()
            .setPackage(packageName)
            .setAction("$packageName.intent.action.APP_FEATURE")
            .addCategory(Intent.CATEGORY_DEFAULT)
        packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)
            .mapNotNull { info ->
                runCatching {
                    val metadata = info.activityInfo.metaData ?: error("metadata not found")
                    val id = metadata.getString("feature_id") ?: error("invalid feature id")
                    val description = metadata.getString("feature_description") ?: error("invalid description")
                    val labelRes = info.activityInfo.labelRes
                    val label = if (labelRes == 0) null else getString(labelRes)
                    val iconRes = info.activityInfo.icon.takeIf { it != 0 }
                        ?: info.activityInfo.getIconResource().takeIf { it != 0 }
                        ?: error("invalid icon")
                    AppFeatureInfo(id = id, description = description, label = label ?: description, iconRes = iconRes, resolveInfo = info)
                }.onFailure {
                    Timber.e(it, "Failed to get app feature, activity=${info.activityInfo.name}")
                }.getOrNull()
            }
            .filter { !it.id.contains("search") }
    }
}
