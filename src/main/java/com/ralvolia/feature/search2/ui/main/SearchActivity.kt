/*
 * Runs the search screen. It binds three view models and three entity adapters into a data-bound
 * layout, and turns taps on suggestions, quick links, action cards, sponsored posts and news
 * articles into searches, custom tabs or activity starts. Data reaches the screen through LiveData
 * that onCreate observes, after it has set up the views that the presenters draw into. Incoming
 * intents go through handleIntent, from onPostCreate on a fresh start and from onNewIntent after
 * that. Any registered network receiver is released in onDestroy.
 */
package com.ralvolia.feature.search2.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.service.EetSearchService
import com.ralvolia.feature.games.GamesLauncherActivity
import easy.launcher.R
import com.ralvolia.feature.search2.ads.cache.AdRepository
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import easy.launcher.BackgroundAction
import easy.launcher.ActionCardListener
import easy.launcher.ActivityNavigator
import easy.launcher.MultiCallback
import easy.launcher.AdapterChangeObserver
import easy.launcher.AutocompleteSuggestionItem
import easy.launcher.BackPressCallback
import easy.launcher.BaseActivity
import easy.launcher.ClickAction
import easy.launcher.DialogAction
import easy.launcher.DialogCancelListener
import easy.launcher.DialogShowListener
import easy.launcher.EntityAdapter
import easy.launcher.ExternalEvents
import easy.launcher.FeatureIntents
import easy.launcher.AppFeatureSuggestionItem
import easy.launcher.FocusChangeListener
import easy.launcher.IntentResultContract
import easy.launcher.ItemContext
import easy.launcher.ItemSpacing
import easy.launcher.LegacySearchCallback
import easy.launcher.NetworkReceiver
import easy.launcher.NewSearchCallback
import easy.launcher.NewsArticleItem
import easy.launcher.NewsArticleListener
import easy.launcher.ObserverWrapper
import easy.launcher.SponsoredLinkItem
import easy.launcher.LinkSuggestionItem
import easy.launcher.RecentSuggestionItem
import easy.launcher.RuntimeFlags
import easy.launcher.SearchActivityAction
import easy.launcher.SearchResultPredicate
import easy.launcher.SearchCallback
import easy.launcher.SearchEditorActionListener
import easy.launcher.SearchEventTracker
import easy.launcher.SearchItemAnimator
import easy.launcher.SearchSectionsPresenter
import easy.launcher.SearchScrollListener
import easy.launcher.SearchViewModel2
import easy.launcher.SearchSuggestionsAdapter
import easy.launcher.SearchViewModel
import easy.launcher.SearchViewsBinding
import easy.launcher.SpacingItemDecoration
import easy.launcher.SponsoredPostItem
import easy.launcher.SponsoredPostListener
import easy.launcher.SuggestionItem
import easy.launcher.SuggestItemListener
import easy.launcher.TopicSuggestionItem
import easy.launcher.UninstallAppSuggestionItem
import easy.launcher.ViewUtils
import easy.launcher.WordJumbleSuggestionItem
import easy.launcher.cancelButton
import easy.launcher.dp
import easy.launcher.positiveButton
import easy.launcher.showToast
import easy.launcher.snakeCase
import easy.launcher.startActivitySafely
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * The activity is the listener for every item kind the adapters show, because each EntityAdapter
 * is built with this as its argument. Only getSearchEditText is open for subclasses; the click
 * handlers are final.
 */
open class SearchActivity : BaseActivity(),
    ActionCardListener,
    SuggestItemListener,
    ItemContext,
    SponsoredPostListener,
    NewsArticleListener
{
    // Koin resolves this lazily on first use and passes this activity as a parameter, so the
    // service is built for this screen.
    val searchService: EetSearchService by inject { parametersOf(this) }

    val adCache: AdRepository by inject()

    val searchTracker: SearchEventTracker by inject()

    // Used here only as the source of backgroundActions, which is observed in onCreate.
    private val viewModel: SearchViewModel by viewModel()

    // Bound to the layout as its view model. It also feeds the suggestion list and saves or
    // deletes stored queries.
    val suggestViewModel: SearchViewModel2 by viewModel()

    // Supplies the sections that sectionsPresenter renders into linksView.
    val contentViewModel: SearchContentViewModel by viewModel()

    // onDestroy unregisters it only while its isRegistered flag is true, and always sets it back
    // to null.
    @JvmField var networkReceiver: NetworkReceiver? = null

    // Stays null until the end of onCreate, so getSearchEditText returns null before then.
    @JvmField var binding: SearchViewsBinding? = null

    @JvmField val headerAdapter = EntityAdapter(this)

    @JvmField val suggestionAdapter = EntityAdapter(this)

    @JvmField val actionAdapter = EntityAdapter(this)

    // Lazy, so it is first built during onCreate, when its binding is assigned.
    private val suggestionsPresenter: SearchSuggestionsAdapter by lazy { SearchActivityAction(this, 4)() as SearchSuggestionsAdapter }

    private val sectionsPresenter: SearchSectionsPresenter by lazy { SearchActivityAction(this, 5)() as SearchSectionsPresenter }

    // Keep at most one sponsored links view of each layout in the shared pool
    private val recycledViewPool = RecyclerView.RecycledViewPool().apply {
        // suggestionsView and linksView share this pool, so at most one spare sponsored-links view
        // of each layout is kept across both lists.
        setMaxRecycledViews(R.layout.feature_search2_item_sponsored_links_group, 1)
        setMaxRecycledViews(R.layout.feature_search2_item_sponsored_links_row, 1)
    }

    // Registered during construction, because activity result launchers must be registered before
    // the activity reaches STARTED; the result goes to MultiCallback(this, 8).
    private val voiceLauncher = registerForActivityResult(
        IntentResultContract(2),
        MultiCallback(this, 8)
    )

    // Picked once, when the activity is constructed. A later change to RuntimeFlags.isEnabled does
    // not switch the callback for this instance.
    val searchCallback: SearchCallback = if (RuntimeFlags.isEnabled) {
        NewSearchCallback(this)
    } else {
        LegacySearchCallback(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: ad cache = $adCache")

        onBackPressedDispatcher.addCallback(
            BackPressCallback(this, SearchActivityAction(this, 6)))

        // The observer is attached before the layout exists, so it also sees the first items the
        // adapter receives.
        suggestionAdapter.registerAdapterDataObserver(AdapterChangeObserver(this, 4))

        val binding = DataBindingUtil.setContentView<SearchViewsBinding>(
            this,
            R.layout.feature_search2_activity_search)

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.setLifecycleOwner(this)
        binding.setViewModel(suggestViewModel)
        binding.setHeaderAdapter(headerAdapter)
        binding.setActionAdapter(actionAdapter)
        binding.setSuggestionAdapter(suggestionAdapter)

        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener(
            FocusChangeListener(binding, 1))

        binding.clearButton.setOnClickListener(ClickAction(binding, 21))
        binding.voiceButton.setOnClickListener(ClickAction(this, 22))

        binding.searchInput.apply {
            setOnEditorActionListener(SearchEditorActionListener(this@SearchActivity))

            // Once the window is attached, so the focus listener sees the field take the focus.
            post {
                requestFocus()
            }
        }

        // Enable and configure the holder card animations
        binding.holderCard.apply {
            itemAnimator = SearchItemAnimator(1)

            // Adds 8 dp of vertical spacing between holder cards.
            addItemDecoration(ItemSpacing.vertical(8.dp))
        }

        binding.suggestionsView.apply {
            setRecycledViewPool(recycledViewPool)

            // Three decorations are stacked, each with its own SearchResultPredicate variant (0,
            // 1, 2). linksView below uses variants 3, 4 and 5 with the same values, except that
            // the second one uses 24.dp in place of 18.dp.
            addItemDecoration(SpacingItemDecoration(
                12.dp,
                4.dp,
                0,
                12.dp,
                SearchResultPredicate(this@SearchActivity, 0)))
            addItemDecoration(SpacingItemDecoration(
                20.dp,
                18.dp,
                20.dp,
                18.dp,
                SearchResultPredicate(this@SearchActivity, 1)))
            addItemDecoration(SpacingItemDecoration(
                12.dp,
                0,
                12.dp,
                0,
                SearchResultPredicate(this@SearchActivity, 2)))
        }

        // Must be set before the suggestions observer is registered, so the first emission already
        // has views to work with.
        suggestionsPresenter.binding = binding

        binding.linksView.apply {
            setRecycledViewPool(recycledViewPool)

            addItemDecoration(SpacingItemDecoration(
                12.dp,
                4.dp,
                0,
                12.dp,
                SearchResultPredicate(this@SearchActivity, 3)))
            addItemDecoration(SpacingItemDecoration(
                20.dp,
                24.dp,
                20.dp,
                18.dp,
                SearchResultPredicate(this@SearchActivity, 4)))
            addItemDecoration(SpacingItemDecoration(
                12.dp,
                0,
                12.dp,
                0,
                SearchResultPredicate(this@SearchActivity, 5)))
        }

        binding.suggestionsView.addOnScrollListener(SearchScrollListener())

        // Attaches the loading state of the sections presenter to linksView, the list that shows
        // those sections.
        sectionsPresenter.loadingState.attachTo(binding.linksView)

        // The field is assigned only after all setup is done, so code that reads binding sees
        // either null or a fully configured layout.
        this.binding = binding

        // All three observers are tied to this activity's lifecycle, so they stop delivering once
        // it is destroyed.
        viewModel.backgroundActions.observe(this, ObserverWrapper(SearchResultPredicate(this, 6), 15))
        suggestViewModel.suggestions.observe(this, suggestionsPresenter)
        contentViewModel.sectionsLiveData.observe(this, sectionsPresenter)
    }

    override fun onDestroy() {
        Timber.d("unregisterNetworkConnectedReceiver: ")

        // unregisterReceiver throws for a receiver that is not registered, so the flag guards the
        // call. The also block runs only when the let ran, and then clears the flag.
        networkReceiver?.takeIf(NetworkReceiver::isRegistered)?.let(::unregisterReceiver)
            ?.also { networkReceiver?.isRegistered = false }
        networkReceiver = null
        super.onDestroy()
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Handled only on a fresh start. A recreation after a configuration change carries the
        // same launch intent and would otherwise repeat the search.
        if (savedInstanceState == null) intent?.let(::handleIntent)
    }

    override fun onResume() {
        super.onResume()

        // The class name is stripped before snakeCase. SearchActivity becomes Search, and a
        // subclass named EetFooActivity becomes Foo.
        Analytics.logger.trackScreen(
            javaClass.simpleName
                .removePrefix("Eet")
                .removeSuffix("Activity")
                .removeSuffix("Fragment")
                .removeSuffix("Screen")
                .snakeCase)
    }

    fun handleIntent(intent: Intent) {
        // The "query" extra wins over EXTRA_PROCESS_TEXT. Both are trimmed, so an all-space query
        // becomes empty and falls through to the other branches.
        val query = intent.getStringExtra("query")?.trim()
            ?: intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT)?.trim()

        if (!query.isNullOrEmpty()) {
            // The search source is named after the last segment of the intent action
            val sourceName = intent.action?.substringAfterLast('.')?.lowercase()
                ?.let { "action_$it" } ?: "intent"

            searchService.performSearch(query, sourceName)
        } else if (intent.getBooleanExtra("launch_voice_recognition", false)) {
            launchVoiceRecognition(bundleOf("location" to ActivityNavigator.source(intent)))
        } else if (ActivityNavigator.source(intent) == "notification") {
            getSearchEditText()?.let { ViewUtils.showKeyboard(it, SearchActivityAction(this, 0)) }
        }
    }

    fun launchVoiceRecognition(extras: Bundle) {
        // Any failure to launch the recognizer, such as no app handling the action, falls back to
        // startLocalVoiceInteraction. The extras are used only on that fallback path.
        try {
            voiceLauncher.launch(
                Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra(
                    "android.speech.extra.LANGUAGE_MODEL", "free_form"
                ))
        } catch (e: Throwable) {
            Timber.e(e, "startLocalVoiceInteraction: error launching recognizer intent")

            super.startLocalVoiceInteraction(extras)
        }
    }

    // Open so that subclasses can supply a different input field. Callers must handle null before
    // onCreate finishes.
    open fun getSearchEditText(): EditText? = binding?.searchInput

    // The tap is tracked with the item's class name in snake case plus its own analytics params.
    // Then the branch for the item type runs, and the input is always cleared afterwards, even
    // when a branch starts nothing.
    final override fun onSuggestionClick(view: View, item: SuggestionItem, position: Int) {
        Analytics.logger.trackTap("suggest_item",
            mapOf("key" to item.javaClass.simpleName.snakeCase) + item.analyticsParams())

        when (item) {
            is AppFeatureSuggestionItem -> FeatureIntents.create(this, item.feature.id)?.let { intent ->
                intent.putExtra("start_from", ActivityNavigator.getScreenName(this))

                startActivitySafely(intent).onFailure {
                    Timber.e(it, "onSuggestItemClicked: error starting activity")
                    showToast(R.string.toast_activity_not_found)
                }
            }
            is AutocompleteSuggestionItem -> {
                // Only autocomplete queries are saved here; recent items are searched again
                // without being saved.
                suggestViewModel.saveSuggestion(item.query)
                searchTracker.trackSearchSubmit()
                // Send the query to search engine for perform query
                searchService.performSearch(item.query, "autocomplete")
            }
            is LinkSuggestionItem -> launchQuickLink(item.link, "suggestions")
            is RecentSuggestionItem -> {
                searchTracker.trackSearchSubmit()
                // Send the query to search engine for perform query
                searchService.performSearch(item.query, "recent")
            }
            is TopicSuggestionItem -> {
                searchTracker.trackTrendingTopicSearch()
                searchService.performSearch(item.topic.title, "topic")
            }

            is UninstallAppSuggestionItem -> MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.feature_search2_suggest_uninstall_dialog_title))
                .apply {
                    setMessage(getString(R.string.feature_search2_suggest_uninstall_dialog_message))
                    // Only the OK button runs SearchActivityAction variant 2; cancel and dismiss
                    // use their own listeners.
                    cancelButton(DialogAction(1))
                    positiveButton(android.R.string.ok, SearchActivityAction(this@SearchActivity, 2))
                }
                .create()
                .apply {
                    setOnCancelListener(DialogCancelListener())
                    setOnShowListener(DialogShowListener())
                }.show()
            is WordJumbleSuggestionItem -> startActivity(
                Intent(this, GamesLauncherActivity::class.java)
                    .setData(null)
                    .putExtras(bundleOf("game" to "word_puzzle")))
        }.also {
            getSearchEditText()?.setText(null)
        }
    }

    // Shares one path with suggestion links; only the source string differs, and it is sent as the
    // event's id.
    final override fun onQuickLinkClick(view: View, item: SponsoredLinkItem, position: Int) =
        launchQuickLink(item.link, source = "quicklinks")

    fun launchQuickLink(link: SponsoredLink, source: String) {
        Analytics.logger.trackEvent(
            "quicklink_click",
            mapOf(
                "screen_name" to ActivityNavigator.getScreenName(this),
                "brand" to link.brand,
                "id" to source))

        // Each quick link click is recorded twice: as a generic analytics event and through the
        // search tracker.
        searchTracker.trackHotSitesClick()

        // Send the click url to search engine for perform custom tab.
        searchService.launchCustomTab(link.rurl.toUri())
    }

    // voice_search is handled inside this screen. Any other id must map to a feature intent, which
    // starts in a new task. A null intent is logged, and the also on the Timber call shows the
    // not-found toast.
    final override fun onActionCardClick(view: View, item: BackgroundAction, position: Int) {
        Analytics.logger.trackTap("action_card", mapOf("id" to item.id))

        when (item.id) {
            "voice_search" -> launchVoiceRecognition(bundleOf("location" to "action_card"))
            else -> FeatureIntents.create(this, item.id)?.let { intent ->
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } ?: Timber.e("onStartAppFeatureActivity: invalid featureId=${item.id}").also {
                showToast(R.string.toast_activity_not_found)
            }
        }

    }

    final override fun onSponsoredPostClick(view: View, item: SponsoredPostItem, position: Int) {
        val post = item.post

        // The same three parameters go to the app analytics logger and to ExternalEvents under the
        // same event name.
        Analytics.logger.trackEvent("spoco_click", mapOf(
            "start_from" to ActivityNavigator.getScreenName(this),
            "uid" to post.uid,
            "affiliate" to post.affiliate))

        ExternalEvents.log(applicationContext, "spoco_click", mapOf(
            "start_from" to ActivityNavigator.getScreenName(this),
            "uid" to post.uid,
            "affiliate" to post.affiliate))

        // Only the exact target "app" opens the in-app post screen. CLEAR_TOP removes anything
        // above an existing instance of that screen, and every other target opens post.link in a
        // custom tab.
        if (post.target == "app") {
            startActivity(
                Intent(this, SponsoredPostActivity::class.java)
                    .setData(null)
                    .putExtras(bundleOf(
                        "post" to post
                    )).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        } else {
            // Send the click url to search engine for perform custom tab.
            searchService.launchCustomTab(post.link.toUri())
        }
    }

    // Only recent queries can be removed; remove requests for any other item type are ignored.
    final override fun onSuggestionRemove(view: View, item: SuggestionItem, position: Int) {
        if (item is RecentSuggestionItem) {
            suggestViewModel.deleteSuggestion(item.query)
        }
    }

    final override fun onNewsArticleClick(
        view: View,
        item: NewsArticleItem,
        position: Int
    ) {
        // A missing category is reported as an empty string, so the map never holds null.
        Analytics.logger.trackTap("news_article", mapOf(
            "item_id" to item.article.id,
            "item_category" to (item.article.category?.name ?: "")
        ))

        // Null when the headlines feature has no intent. A missing category puts a null
        // category_id extra.
        val launchHeadlinesActivityIntent = FeatureIntents.create(this, "headlines")?.putExtra("article_id", item.article.id)
            ?.putExtra("category_id", item.article.category?.id)
            ?.putExtra("start_from", ActivityNavigator.getScreenName(this))

        val launchAppLandingScreenIntent = searchService.createCustomTabsIntent().intent.setData(item.article.pageUrl.toUri())

        // startActivities pushes the intents in order. The article page ends up on top with the
        // headlines screen beneath it, or the page opens alone when headlines is null.
        val startActivitiesIntents = listOfNotNull(launchHeadlinesActivityIntent, launchAppLandingScreenIntent)

        startActivities(startActivitiesIntents.toTypedArray())
    }
}
