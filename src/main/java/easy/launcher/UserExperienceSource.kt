/*
 * Offers two fixed suggestion items to search, keeping only those whose text matches the query and
 * is not in the exclude list.
 */
package easy.launcher

import android.app.Application
import com.ralvolia.feature.search2.ui.main.SuggestItem
import com.ralvolia.feature.search2.suggest.matchesQuery

/**
 * The fixed suggestions (word puzzle, uninstall) whose text matches the query.
 */
class UserExperienceSource(private val application: Application) {

    private val items = listOf(
        SuggestItem.UserExperience.WordJumbleSuggest,
        SuggestItem.UserExperience.UninstallApplication,
    )

    /**
     * An item is dropped when its lowercased text is in exclude, so exclude should hold lowercased
     * texts. take keeps the listed order, so a limit of 1 returns only WordJumbleSuggest when both
     * match. A negative limit makes take throw.
     */
    fun suggest(query: String, exclude: List<String>, limit: Int): List<SuggestItem.UserExperience> =
        items.filter { matchesQuery(it.text, query) && it.text.lowercase() !in exclude }.take(limit)
}
