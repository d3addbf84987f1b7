package easy.launcher.search

import android.content.ComponentName
import android.content.Intent
import com.ralvolia.core.search.config.SearchConfigHelper
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity
import easy.launcher.BaseActivity
import android.os.Bundle

/**
 * Routes the search intent to the resolved search activity,
 * falling back to the component chosen by the search config.
 */
class SearchRouterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the lookup throws or resolves to nothing, the search remote config picks the
        // component, with the local SearchActivity passed in.
        val searchComponent = runCatching {
            packageManager.resolveActivity(Intent().setClassName(this, null), 0)
                ?.activityInfo?.let { ComponentName(it.packageName, it.name) }
        }.getOrNull() ?: SearchConfigHelper.resolveSearchComponent(
            this,
            ComponentName(this, SearchActivity::class.java),
        )

        // Route to the configured search component
        startActivity(Intent(intent).setComponent(searchComponent))
        // Finishing keeps this router out of the back stack.
        finish()
    }
}
