/*
 * Calls the suggestion rows function directly, with a state and a query response, and compares the
 * list it returns; no view is involved.
 */
package easy.launcher

import com.ralvolia.feature.search2.ui.main.SuggestItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The suggestions list rows (ActionFunction kind 9): a typed query lists its suggestions, loading
 * shows one loading row, and no suggestions show the message.
 */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionRowsTest {
    /**
     * rows is invoked like a function, taking the state first and the response second.
     */
    private val rows = ActionFunction(SearchSuggestionsFragment(), 9)

    /**
     * Wraps a query string and a suggestions result into the response the rows function reads.
     */
    private fun response(query: String, suggestions: ResultState<List<SuggestItem>>) =
        QueryResponse(SearchQuery(query), suggestions)

    @Test
    fun typedQueryListsSuggestionsElseLoadingOrMessage() {
        // Suggestions keep their order, with a Recent item mapped to a recent row and an
        // Autocomplete item to an autocomplete row.
        val typed = rows(SuccessState(emptyList<Any>()), response("we", SuccessState(listOf(SuggestItem.Recent("weather"), SuggestItem.Autocomplete("web")))))
        assertEquals(listOf(RecentSuggestionItem("weather"), AutocompleteSuggestionItem("web")), typed)

        val loading = rows(SuccessState(emptyList<Any>()), response("we", LoadingState(null))) as List<*>
        // Only the class of the single row is compared.
        assertEquals(LoadingItem::class, loading.single()!!::class)

        // An empty query with no suggestions gives one message row.
        val none = rows(SuccessState(emptyList<Any>()), response("", SuccessState(emptyList())))
        assertEquals(listOf(MessageItem("No suggestions")), none)
    }
}
