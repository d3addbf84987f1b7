/*
 * Shows the alternate search screen on top of the base search activity. It inflates a data-bound
 * layout, hands the search field and the back, menu and clear buttons to listener objects, and
 * swaps a suggestions fragment and a results fragment in one container. Each fragment is created
 * once, kept in a field and reused, and the show methods skip the transaction when the container
 * already holds that instance. resetSearchLayout empties the field and animates the background
 * colour and the card's elevation, each animation cancelling the one before it. binding2 lives
 * from setupBinding in onCreate until onDestroy.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.feature.search2.ads.cache.AdRepository
import easy.launcher.R
import easy.launcher.ActivitySearchAltBinding
import easy.launcher.AnimationUpdateListener
import easy.launcher.BackPressCallback
import easy.launcher.ClickAction
import easy.launcher.ColorUpdateListener
import easy.launcher.FadeTransition
import easy.launcher.FocusListener
import easy.launcher.ResetListener
import easy.launcher.ScreenEvents
import easy.launcher.SearchResultsFragment
import easy.launcher.StartListener
import easy.launcher.TaggedWrapper
import easy.launcher.SearchSuggestionsFragment
import easy.launcher.ViewClickListener
import easy.launcher.dpToPx
import easy.launcher.dpToPxFloat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SearchActivity : com.ralvolia.feature.search2.ui.main.SearchActivity() {
    // UI Elements
    var binding2: ActivitySearchAltBinding? = null

    // Animators
    private var elevationAnimator: ValueAnimator? = null
    /**
     * Both animators are kept so that a new animation can cancel the running one first.
     */
    private var colorAnimator: ValueAnimator? = null

    // Theme
    private var defaultSurfaceColor = 0

    // The card's colours while the field has the focus and at rest (AnimationUpdateListener blends them)
    @JvmField val backgroundColor = lazy { ThemeAttrs.getColorSurfaceVariant(this) }
    @JvmField val highlightBackgroundColor = lazy { ThemeAttrs.getColorSurface(this) }

    // Fragments
    private var suggestionsFragment: SearchSuggestionsFragment? = null
    /**
     * This is set on the first showResultsFragment and reused afterwards; it stays null until
     * then.
     */
    var resultsFragment: SearchResultsFragment? = null

    // ViewModel
    internal val viewModel: SearchViewModel by viewModel()

    private val activityAdCache: AdRepository by inject()

    private val searchCache: SearchCache by inject()

    private val fragmentCache = mutableMapOf<String, Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate: ad cache = ${adCache}")

        window.setBackgroundDrawable(
            ColorDrawable(
                ThemeAttrs.getColorSurfaceVariant(
                    this
                )
            )
        )
        // Initialize components and setup
        setupBackPressHandler()
        setupBinding()
        // This must follow setupBinding, because the back and clear listeners dereference binding2
        // with !!.
        setupListeners()

        // This runs only on a fresh start; after recreation, the fragment manager puts back the
        // fragment the container held.
        if (savedInstanceState == null) {
            showSuggestionsFragment() // Show initial fragment
        }

    }

    override fun onDestroy() {
        // Remove the fragments
        supportFragmentManager.beginTransaction().apply {
            suggestionsFragment?.let { remove(it) }
            // getCurrentFragment reads binding2, so this must run before binding2 is set to null
            // below; commitAllowingStateLoss is used because state may already be saved by now.
            getCurrentFragment()?.let { remove(it) }
        }.commitAllowingStateLoss()

        binding2 = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The screen name comes from the literal: "SearchActivity" has no "Eet" prefix, loses
        // "Activity", and no other suffix matches, so "Search" is tracked.
        Analytics.logger.trackScreen(
            ScreenEvents.screenView(
                "SearchActivity".removePrefix("Eet").removeSuffix("Activity").removeSuffix("Fragment")
                    .removeSuffix("Screen")
            )
        )
    }

    /**
     * This is null whenever binding2 is null, that is, before setupBinding and after onDestroy.
     */
    fun getCurrentFragment(): Fragment? =
        binding2?.fragmentContainer?.getFragment<Fragment>()

    /**
     * The null check matters: with an empty container and no results fragment yet, both sides are
     * null, and the equality alone would return without showing anything.
     */
    fun showResultsFragment() {
        // Replace the current fragment with the results fragment
        if (getCurrentFragment() != null && getCurrentFragment() == resultsFragment) return

        // The fragment is created once and kept, so repeated calls put the same instance in the
        // container, tagged with its simple class name.
        val fragment = resultsFragment ?: SearchResultsFragment().also { resultsFragment = it }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, SearchResultsFragment::class.java.simpleName)
            .commit()
    }

    /**
     * The same rule as showResultsFragment applies here, for the suggestions fragment shown on
     * first start.
     */
    fun showSuggestionsFragment() {
        // Replace the current fragment with the suggestions fragment
        if (getCurrentFragment() != null && getCurrentFragment() == suggestionsFragment) return

        val fragment =
            suggestionsFragment ?: SearchSuggestionsFragment().also { suggestionsFragment = it }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, SearchSuggestionsFragment::class.java.simpleName)
            .commit()
    }

    /**
     * Animates the background color transition
     */
    private fun animateBackgroundColor(toColor: Int) {
        // Store initial color if not already done
        if (defaultSurfaceColor == 0) {
            // Zero marks the colour as not yet read; it is read once, and every colour animation
            // starts from it rather than from the colour currently shown.
            defaultSurfaceColor = ThemeAttrs.getColorSurfaceVariant(this)
        }

        // Cancel any existing animation
        colorAnimator?.cancel()

        // Create color animation
        colorAnimator = ValueAnimator.ofArgb(defaultSurfaceColor, toColor).apply {
            addUpdateListener(ColorUpdateListener(this@SearchActivity, 4))
            start()
        }
    }

    /**
     * Animates the elevation for the card view
     */
    private fun animateElevation(toElevation: Boolean) {
        // Cancel any existing animation
        elevationAnimator?.cancel()

        // Get the card view elevation
        val cardView = binding2?.card

        // Create elevation animation (0 to 2dp), none without a card view
        elevationAnimator = cardView?.let { card ->
            ValueAnimator.ofFloat(
                card.cardElevation, if (toElevation) dpToPxFloat(2) else 0f
            ).apply {
                // Starting from card.cardElevation lets a cancelled animation continue from where
                // it stopped; for example, if cancelled at 1dp on the way to 0, the next run
                // toward 2dp goes from 1dp to 2dp.
                addUpdateListener(AnimationUpdateListener(card, toElevation, this@SearchActivity))
                start()
            }
        }
    }

    private fun setupBackPressHandler() {
        // The callback is built with finish() as its action, so back closes the screen.
        onBackPressedDispatcher.addCallback(BackPressCallback(this) { finish() })
    }

    private fun setupBinding() {
        // Initialize view binding
        binding2 = DataBindingUtil.setContentView(this, R.layout.feature_search2_activity_search_alt)

        // Configure binding
        binding2?.apply {
            // Without a lifecycle owner, LiveData bound in the layout would not update the views.
            this.lifecycleOwner = this@SearchActivity
            this.viewModel = this@SearchActivity.viewModel

            // Observe focus changes
            root.viewTreeObserver.addOnGlobalFocusChangeListener(FocusListener(this, this@SearchActivity))
        }
    }

    private fun setupListeners() {
        // Back button listener
        binding2?.backButton?.setOnClickListener(ClickAction(binding2!!, 23))

        // Menu button listener
        binding2?.menuButton?.setOnClickListener(ClickAction(this@SearchActivity, 24))

        // Placeholder configuration
        val placeholder = R.string.action_search

        // This block is skipped when binding2 is null; the hint, the editor-action listener, the
        // text watcher and the focus request all need the field.
        if (binding2?.searchEditText != null) {
            binding2?.searchEditText!!.setHint(placeholder)

            // Form submission handler
            binding2?.searchEditText?.setOnEditorActionListener(
                SearchEditorActionListener(
                    activity = this
                )
            )

            // The typed text becomes the view model's query.
            binding2?.searchEditText?.addTextChangedListener(TaggedWrapper(viewModel, 0))

            // Request focus
            // (posted: the focus listener hears only of focus taken once the window is attached)
            binding2?.searchEditText?.post {
                binding2?.searchEditText?.requestFocus()
            }
        }

        // Clear button
        binding2?.clearButton?.setOnClickListener(ViewClickListener(12, binding2!!, this@SearchActivity))
    }

    /**
     * Returns the screen to its idle look: an empty, unfocused field 64dp high, a card start
     * margin of 16dp and a hidden clear button. The colour then animates from surface variant to
     * the theme's background, and the card rises to 2dp.
     */
    fun resetSearchLayout(binding: ActivitySearchAltBinding) {
        // Reset search
        binding.searchEditText.apply {
            setText(null)
            clearFocus()
            updateLayoutParams {
                height = dpToPx(64)
            }
        }

        // Reset card layout
        binding.card.updateLayoutParams {
            (this as? ViewGroup.MarginLayoutParams)?.marginStart = dpToPx(16) // Restore start margin
        }

        // Reset buttons
        binding.clearButton.visibility = View.GONE

        // Animate the layout change
        TransitionManager.beginDelayedTransition(
            binding.root as ViewGroup, FadeTransition(resources.getInteger(
            android.R.integer.config_shortAnimTime
        ), StartListener(binding, 1), ResetListener(binding, this@SearchActivity, 1)
        )
        )

        // Reset styles
        animateBackgroundColor(ThemeAttrs.getColorBackground(this@SearchActivity))
        animateElevation(true)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }


    /**
     * Returns the field from this layout's binding, or null once onDestroy has cleared it.
     */
    override fun getSearchEditText(): EditText? {
        return binding2?.searchEditText
    }
}
