/*
 * Runs one of several unrelated two-argument callbacks, chosen by kind, and casts owner, p1 and p2
 * to the types that branch expects, so a kind paired with the wrong arguments fails with a
 * ClassCastException. The branches cover a permission check, building search result and suggestion
 * rows, creating an HTTP client and a DAO from a Koin scope, checking and storing a hidden-apps
 * password, scrolling the apps list to a section, saving lists and building a key string. The
 * list-building branches write into the owning fragment's state holders before they add the rows
 * that read those holders. Branches that only have side effects return Unit.
 */
package easy.launcher

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.feature.search2.ui.main.SuggestItem.AppFeature
import com.ralvolia.feature.search2.ui.main.SuggestItem.Autocomplete
import com.ralvolia.feature.search2.ui.main.SuggestItem.Link
import com.ralvolia.feature.search2.ui.main.SuggestItem.Recent
import com.ralvolia.feature.search2.ui.main.SuggestItem.Topic
import com.ralvolia.feature.search2.ui.main.SuggestItem.UserExperience.UninstallApplication
import com.ralvolia.feature.search2.ui.main.SuggestItem.UserExperience.WordJumbleSuggest
import easy.launcher.allapps.hiddenapps.HiddenAppsActivity
import easy.launcher.allapps.view.AllAppsSectionPickerDialog
import easy.launcher.allapps.view.LauncherAppsListFragment
import easy.launcher.cpa.installs.CpaInstallsDatabase
import easy.launcher.usage.UsageStatsPermission
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Two-argument callbacks of several screens and modules; [kind] selects the callback, [owner] is its receiver.
 */
class ActionFunction(val owner: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The result type depends on kind: a Boolean for 0, a row list for 1 and 9, an OkHttpClient
     * for 2, the installDao value for 3, a String for 12 and Unit for the rest.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // requireActivity throws if the owning fragment is not attached to an activity.
                UsageStatsPermission.getInstance((owner as PermissionsStepFragment).requireActivity()).isGranted()
            }
            1 -> {
                val queryResponse = p1 as QueryResponse
                val newsSection = p2 as NewsSection
                Timber.d("observeNewsSection: queryResponse = $queryResponse, newsSection=$newsSection")
                // Rows are added in display order: the sponsored links row, then the topic chip
                // grid, then news posts with ads among them.
                val list = ArrayList<Any?>()
                val fragment = owner as SearchResultsFragment
                // A loading state adds no row, so the results show no placeholder for sponsored
                // links while they load.
                when (val links = queryResponse.sponsoredLinks) {
                    is LoadingState<*> -> {
                    }
                    is SuccessState<*> -> {
                        (links.data as List<SponsoredLink>).takeIf { it.isNotEmpty() }?.let { sponsoredLinks ->
                            fragment.listStateKey.update(sponsoredLinks.map { SponsoredLinkItem(it) })
                            // The row added is the fragment's listState, which the update on
                            // listStateKey has just filled, so the update has to come first.
                            list.add(fragment.listState)
                        }
                    }
                    is ErrorState<*> -> {
                        Timber.e(links.error, "observeQueryResponse: sponsored links error")
                        // An error still shows any links carried in the error state's data, so
                        // results that are already loaded remain after a failed refresh.
                        val sponsoredLinks = links.data as List<SponsoredLink>?
                        if (!sponsoredLinks.isNullOrEmpty()) {
                            fragment.listStateKey.update(sponsoredLinks.map { SponsoredLinkItem(it) })
                            list.add(fragment.listState)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val topics = newsSection.topics
                // Without topics, neither the chip grid nor any news row is added, so the list
                // holds at most the sponsored links row.
                if (!topics.isNullOrEmpty()) {
                    val newsTopicChipItems = topics.map {
                        // Each chip title comes from NewsTopicNames, looked up by the topic id.
                        NewsTopicChipItem(NewsTopicNames.titleFor(fragment.requireActivity(), it.id), it)
                    }
                    fragment.gridStateKey.update(newsTopicChipItems)
                    list.add(fragment.gridState)
                    when (val news = newsSection.news) {
                        is LoadingState<*> -> list.add(LoadingItem())
                        is SuccessState<*> -> {
                            val posts = news.data as List<*>
                            // With 6 posts, ads follow indices 0 and 4, and indices 1, 2 and 3 get
                            // dividers; index 5 gets none because it is the last post.
                            posts.forEachIndexed { index, post ->
                                // every fourth position is followed by a native ad instead of a divider
                                val isAdSlot = index % 4 == 0
                                val showDivider = index < posts.size - 1 && !isAdSlot
                                // Posts of any other type add no row but still count toward the
                                // index, so an ad slot can appear with no post row before it.
                                if (post is SponsoredPost) {
                                    list.add(SponsoredPostItem(post, showDivider))
                                } else if (post is NewsArticle) {
                                    list.add(NewsArticleItem(post, showDivider))
                                }
                                if (isAdSlot) {
                                    val applicationContext = fragment.activity?.applicationContext
                                    // The ad is added only while the fragment has an activity and
                                    // Ads.canShow allows it; otherwise the slot only loses its
                                    // divider.
                                    if (applicationContext != null && Ads.canShow(applicationContext)) {
                                        list.add(NativeAdRow(fragment.adLoader.value, EetNativeAdSize.MEDIUM))
                                    }
                                }
                            }
                        }
                        else -> list.add(MessageItem("Service unavailable"))
                    }
                }
                // The list may be empty, for example while links are loading and there are no
                // topics.
                list
            }
            2 -> {
                val scope = p1 as Scope
                // The Context is resolved from the Koin scope; both the whole call and the
                // connection are capped at 10 seconds.
                val context = scope.get(Context::class, null, null) as Context
                val builder = OkHttpClient.Builder()
                    .callTimeout(10L, TimeUnit.SECONDS)
                    .connectTimeout(10L, TimeUnit.SECONDS)
                val interceptor = HttpLoggingInterceptor()
                // Debug builds log at BASIC level, and all other builds log nothing.
                interceptor.level = if (context.isDebugBuild) {
                    HttpLoggingInterceptor.Level.BASIC
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
                builder.addInterceptor(interceptor).build()
            }
            3 -> {
                val scope = p1 as Scope
                // The DAO comes from the database instance the scope provides.
                val installsDatabase = scope.get(CpaInstallsDatabase::class, null, null) as CpaInstallsDatabase
                installsDatabase.installDao
            }
            5 -> {
                val dialog = p1 as PasswordDialog
                val inputPassword = p2 as String
                val activity = owner as HiddenAppsActivity
                // The stored hidden-apps password is compared with the typed input.
                if (activity.workspacePreferences().get("pref_hidden_apps_password", "") == inputPassword) {
                    // The root is shown with a delayed transition, so the hidden apps appear only
                    // after a matching password.
                    activity.binding?.root?.let { android.transition.TransitionManager.beginDelayedTransition(it as ViewGroup, null) }
                    activity.binding?.root?.visibility = View.VISIBLE
                    dialog.dismiss()
                } else {
                    // On a mismatch the dialog stays open: its texts switch to the retry wording
                    // and the input is cleared.
                    dialog.binding?.title?.setText(dialog.getString(R.string.hidden_apps_enter_password_title))
                    dialog.binding?.subtitle?.setText(dialog.getString(R.string.hidden_apps_invalid_password_subtitle))
                    dialog.binding?.passwordInput?.text = ""
                }
                Unit
            }
            6 -> {
                val dialog = p1 as PasswordDialog
                val password = p2 as String
                (owner as PasswordDialog).requireActivity().workspacePreferences().put("pref_hidden_apps_password", password)
                dialog.dismiss()
                Unit
            }
            7 -> {
                val selectedSection = p2 as String
                val fragment = owner as LauncherAppsListFragment
                val allAppsSectionPicker = fragment.childFragmentManager
                    .findFragmentByTag("AllAppsSectionPicker") as? AllAppsSectionPickerDialog
                // The picker is dismissed even when no entry matches, and allowing state loss lets
                // this run after the state has been saved.
                allAppsSectionPicker?.dismissAllowingStateLoss()
                // indexOfFirst gives -1 when no entry has the section, and that skips the scroll.
                val index = fragment.appsAdapter.items.indexOfFirst { entry -> entry.section == selectedSection }
                if (index >= 0) {
                    val recyclerView = fragment.binding?.recyclerView
                    val layoutManager = recyclerView?.layoutManager
                    // Only a LinearLayoutManager is scrolled; any other layout manager leaves the
                    // list where it is.
                    val linearLayoutManager = layoutManager as? LinearLayoutManager
                    linearLayoutManager?.let { manager ->
                        val context = fragment.requireActivity()
                        // targetPosition is set before startSmoothScroll, so the scroller knows
                        // which row to bring into view.
                        manager.startSmoothScroll(SectionSmoothScroller(context, 1).apply { targetPosition = index })
                    }
                }
                Unit
            }
            9 -> {
                val actionCards = p1 as ResultState<*>
                val queryResponse = p2 as QueryResponse
                Timber.d("observeQueryResponse: actionCards=$actionCards, queryResponse = $queryResponse")
                val suggestions = queryResponse.suggestions
                // While suggestions load, the whole result is a single loading row.
                if (suggestions is LoadingState<*>) {
                    listOf(LoadingItem())
                } else {
                    // Any state other than success, such as an error, gives null items and so an
                    // empty result.
                    val items = (suggestions as? SuccessState<*>)?.data as List<*>?
                    if (items == null) {
                        emptyList()
                    } else {
                        val fragment = owner as SearchSuggestionsFragment
                        val query = queryResponse.query.query
                        // For a typed query, suggestions map one-to-one to rows, or to one message
                        // row when there are none; an empty query with no suggestions also ends
                        // here.
                        if (!query.isNullOrEmpty() || items.isEmpty()) {
                            if (items.isNotEmpty()) {
                                items.map { item ->
                                    when (item) {
                                        is AppFeature -> AppFeatureSuggestionItem(item.info)
                                        is Autocomplete -> AutocompleteSuggestionItem(item.text)
                                        is Link -> LinkSuggestionItem(item.link)
                                        is Recent -> RecentSuggestionItem(item.text)
                                        is Topic -> TopicSuggestionItem(item.topic)
                                        is UninstallApplication -> UninstallAppSuggestionItem(fragment.requireActivity())
                                        is WordJumbleSuggest -> WordJumbleSuggestionItem(fragment.requireActivity())
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                }
                            } else {
                                listOf(MessageItem("No suggestions"))
                            }
                        } else {
                            // empty query: action cards, trending topics and ads
                            val list = ArrayList<Any?>()
                            // Cards come from the data of whichever state actionCards is in, so
                            // cards held by a loading or error state still appear.
                            val cards = when (actionCards) {
                                is LoadingState<*> -> actionCards.data
                                is SuccessState<*> -> actionCards.data
                                is ErrorState<*> -> actionCards.data
                                else -> throw NoWhenBranchMatchedException()
                            } as List<*>?
                            if (!cards.isNullOrEmpty()) {
                                // The state is updated before the row that reads it is added.
                                fragment.actionCardsState.update(cards)
                                list.add(fragment.actionCardsListItem)
                            }
                            // The first ad follows the cards whenever ads can be shown, even when
                            // no cards are present.
                            val applicationContext = fragment.activity?.applicationContext
                            if (applicationContext != null && Ads.canShow(applicationContext)) {
                                list.add(NativeAdRow(fragment.adLoader.value, EetNativeAdSize.MEDIUM))
                            }
                            // Only Topic suggestions appear here, as one trending row, and a
                            // second ad follows it only when that row exists.
                            val trending = items.filterIsInstance<Topic>()
                            if (trending.isNotEmpty()) {
                                list.add(TrendingTopicsItem(trending))
                                val applicationContext2 = fragment.activity?.applicationContext
                                if (applicationContext2 != null && Ads.canShow(applicationContext2)) {
                                    list.add(NativeAdRow(fragment.adLoader.value, EetNativeAdSize.MEDIUM))
                                }
                            }
                            list
                        }
                    }
                }
            }
            11 -> {
                val prefName = p1 as String
                val keys = p2 as List<*>
                (owner as ListStore).save(prefName, keys)
                Unit
            }
            12 -> {
                val page = p1 as Int
                val entry = p2 as KeyedEntry
                // For example, value "home", page 2 and entry key "a" give "home_2_a"; a null
                // value gives "_2_a".
                val value = (owner as State<*>).value as String?
                (value ?: "") + "_" + page + "_" + entry.key
            }
            else -> {
                // Every kind not matched above, including 4, 8 and 10, ends here and needs owner
                // to be a ListRepository.
                val key = p1 as String
                val values = p2 as List<*>
                (owner as ListRepository).store.save(key, values)
                Unit
            }
        }
    }
}
