package easy.launcher

import android.app.Application
import com.ralvolia.feature.search2.ui.main.SuggestItem
import com.ralvolia.feature.search2.suggest.matchesQuery

/**
 * The app's own features (activities with the APP_FEATURE action) whose label matches the query.
 */
class AppFeatureSource(application: Application) {

    /** Looked up once, on the first suggestion (ProxyInvoker kind 2 reads the package manager). */
    @Suppress("UNCHECKED_CAST")
    private val features: List<AppFeatureInfo> by lazy { ProxyInvoker(application, 2).invoke() as List<AppFeatureInfo> }

    fun suggest(query: String, exclude: List<String>, limit: Int): List<SuggestItem.AppFeature> =
        features
            .filter { matchesQuery(it.label, query) && it.label.lowercase() !in exclude }
            .take(limit)
            .map { SuggestItem.AppFeature(it) }
}
