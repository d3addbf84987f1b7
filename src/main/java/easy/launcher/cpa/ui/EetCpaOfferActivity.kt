/*
 * Shows one offer read from the launching intent. An offer whose target is not "app" is handed to
 * an external viewer and the screen closes. An app offer gets a data-bound layout with a toolbar,
 * a share action and a list whose native-ad adapter is built around offerAdapter. Content states
 * come from the content view model's flow, collected only while the screen is resumed, and each
 * state rewrites offerAdapter's items. Tapping the store button starts install tracking through
 * the second view model, then opens the market intent.
 */
package easy.launcher.cpa.ui

import easy.launcher.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import easy.launcher.R as CoreRes
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.theme.ThemeAttrs
import easy.launcher.ActivityBinding
import easy.launcher.ActivityContract
import easy.launcher.ActivityPageFilter
import easy.launcher.BaseActivity
import easy.launcher.ButtonItem
import easy.launcher.EntityAdapter
import easy.launcher.CpaViewModelProvider
import easy.launcher.ContentEntity
import easy.launcher.CpaOfferTitleItem
import easy.launcher.ElevationListener
import easy.launcher.ErrorState
import easy.launcher.FontScaleHelper
import easy.launcher.ImageEntity
import easy.launcher.ImageItem
import easy.launcher.ImageViewerHolder
import easy.launcher.LaunchableCallback
import easy.launcher.ListEntity
import easy.launcher.LoadingState
import easy.launcher.EetNativeAdRecyclerAdapter
import easy.launcher.ParagraphEntity
import easy.launcher.R
import easy.launcher.ShareClickListener
import easy.launcher.SuccessState
import easy.launcher.ToolbarScrollListener
import easy.launcher.dpToPx
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.ui.vm.CpaContentViewModel
import easy.launcher.cpa.ui.vm.CpaInstallsViewModel
import easy.launcher.inflate
import easy.launcher.param
import easy.launcher.requireParcelable
import easy.launcher.showToast
import easy.launcher.startActivitySafely
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class EetCpaOfferActivity : BaseActivity(), ActivityContract, LaunchableCallback {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Set in onCreate only after the parcel is read and before the target check. It stays null if
     * reading failed, and then onButtonClicked skips install tracking.
     */
    private var offer: CpaOffer? = null

    /**
     * Assigned only for app offers, before the flow collector starts. The collector reaches it
     * through safe calls to toggle the progress view.
     */
    private var binding: ActivityBinding? = null

    /**
     * In the shown code it is only read in onDestroy, where its dialog is dismissed and the
     * reference is cleared.
     */
    private var imageViewer: ImageViewerHolder? = null

    /**
     * NONE skips locking. It is first touched from the collector launched in lifecycleScope, which
     * runs on the main thread.
     */
    private val viewModel: CpaContentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CpaViewModelProvider(this, 0).invoke() as CpaContentViewModel
    }

    private val installsViewModel: CpaInstallsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CpaViewModelProvider(this, 1).invoke() as CpaInstallsViewModel
    }

    @JvmField
    val offerAdapter = EntityAdapter(this)

    /**
     * Built lazily on first access, with the ad container layout and offerAdapter as the wrapped
     * content adapter.
     */
    private val nativeAdAdapter: EetNativeAdRecyclerAdapter by lazy { EetNativeAdRecyclerAdapter(R.layout.grid_native_ad_container, offerAdapter) }

    /**
     * Returns the same nativeAdAdapter instance that onCreate binds to the layout.
     */
    fun getListState(): EetNativeAdRecyclerAdapter = nativeAdAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireParcelable can throw. A failure is logged, reported as a wrapped exception, shown
        // as a toast, and then the activity finishes.
        val offerResult = runCatching {
            intent.requireParcelable("cpa_offer", CpaOffer::class.java)
        }
        offerResult.exceptionOrNull()?.let {
            Timber.e(it, "onCreate: error getting cpa offer, ${it.message}")
            AnalyticsLogger.logException(RuntimeException("error getting cpa offer", it))
            showToast(CoreRes.string.toast_an_error_occurred)
        }
        // finish() returns Unit, so the elvis both closes the activity and ends onCreate when no
        // offer was read.
        val cpaOffer = offerResult.getOrNull() ?: return finish()
        offer = cpaOffer
        // Offers that do not target an app are opened outside of this screen
        if (cpaOffer.target != "app") {
            // A failed launch, for example when no app handles the link, only shows a toast. The
            // activity finishes either way.
            startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(cpaOffer.link))).onFailure {
                showToast(CoreRes.string.toast_activity_not_found)
            }
            finish()
            return
        }

        Analytics.logger.trackEventWith("cpa_offer_opened") { param("app_name", cpaOffer.appName) }

        val binding = inflate<ActivityBinding>(R.layout.activity_eet_cpa_offer)
        // Lets LiveData expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this

        val adAdapter = nativeAdAdapter
        // Ads are requested before the adapter is handed to the binding.
        adAdapter.loadAds()
        binding.adapter = adAdapter

        binding.offer = cpaOffer

        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(this, CoreRes.drawable.ic_baseline_close_24)?.apply {
                setTint(ThemeAttrs.getColorControlNormal(this@EetCpaOfferActivity))
            }
        )

        binding.appBar.addLiftOnScrollListener(ElevationListener(binding, 0))

        // The layout manager is set before the listener is registered on the recycler view.
        ToolbarScrollListener(toolbar, binding.scrollTarget).apply {
            layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
            binding.recyclerView.addOnScrollListener(this)
        }

        binding.recyclerView.apply {
            addItemDecoration(ActivityPageFilter(this@EetCpaOfferActivity, dpToPx(16), dpToPx(16), dpToPx(16)))
            addItemDecoration(ActivityPageFilter(this@EetCpaOfferActivity, dpToPx(16), 1))
            addItemDecoration(ActivityPageFilter(this@EetCpaOfferActivity, dpToPx(16), 2))
        }

        this.binding = binding

        // These two items are created once and reused for every emitted state. This keeps the
        // title first and the store button last in each list.
        val titleItem = CpaOfferTitleItem(cpaOffer.appName)
        val buttonItem = ButtonItem(CoreRes.drawable.mono_ic_google_play_store, Intent(Intent.ACTION_VIEW, cpaOffer.marketLink))

        lifecycleScope.launch {
            // Collection starts on each resume and is cancelled on pause, so cpaOfferContentFlow
            // is called again after every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels the handling of a state if a newer one arrives.
                viewModel.cpaOfferContentFlow(cpaOffer.link).collectLatest { state ->
                    when (state) {
                        is LoadingState -> {
                            Timber.d("getCpaOfferContentFlow: loading")
                            // While loading, the list holds only the title and the progress view
                            // is shown.
                            offerAdapter.setItems(listOf(titleItem))
                            this@EetCpaOfferActivity.binding?.progressView?.visibility = View.VISIBLE
                        }
                        is SuccessState -> {
                            Timber.d("getCpaOfferContentFlow: success")
                            this@EetCpaOfferActivity.binding?.progressView?.visibility = View.GONE
                            val content = state.data
                            // The list order is title, featured image, content header, mapped
                            // entities, store button. For entities [p "Hi", h2 "", img url, ul [],
                            // table], only one ParagraphEntity and one ImageEntity are kept. The
                            // empty heading, the empty list and the unknown type are dropped.
                            offerAdapter.setItems(
                                listOf(
                                    titleItem,
                                    ImageItem(content.featuredImage),
                                    ContentEntity(content),
                                    *content.entities.mapNotNull { entity ->
                                        when (entity.type) {
                                            "p",
                                            "h1",
                                            "h2",
                                            "h3",
                                            "h4",
                                            "h5",
                                            "h6" -> if (entity.content.isNotEmpty()) {
                                                // A flags value of 0 is the legacy HTML mode, and
                                                // this two-argument overload needs API 24.
                                                ParagraphEntity(Html.fromHtml(entity.content, 0))
                                            } else {
                                                null
                                            }
                                            "img" -> ImageEntity(entity.content)
                                            "ul" -> entity.listContent?.let { list ->
                                                if (list.isNotEmpty()) {
                                                    ListEntity(list.map { Html.fromHtml(it, 0) })
                                                } else {
                                                    null
                                                }
                                            }
                                            else -> null
                                        }
                                    }.toTypedArray(),
                                    buttonItem
                                )
                            )
                        }
                        is ErrorState -> {
                            // Any error shows a toast and closes the screen. No retry is
                            // attempted.
                            val throwable = state.error
                            Timber.e(throwable, "getCpaOfferContentFlow: failure, ${throwable.message}")
                            showToast(CoreRes.string.toast_an_error_occurred)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /** The store button: the offer's install is tracked from this tap on, then the store opens. */
    fun onButtonClicked(item: ButtonItem) {
        // Tracking runs only if an offer was read. The store intent opens regardless, and the
        // result of the launch is ignored.
        offer?.let { installsViewModel.startTrackingInstall(it) }
        startActivitySafely(item.intent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            // Group 0, item id 1, order 1. The action is always shown in the toolbar with a tinted
            // share icon.
            val action = it.add(0, 1, 1, CoreRes.string.action_share)
            action?.setOnMenuItemClickListener(ShareClickListener(this, 0))
            action?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            action?.setIcon(CoreRes.drawable.ic_baseline_share_24)
            action?.iconTintList = ColorStateList.valueOf(ThemeAttrs.getColorControlNormal(this))
        }
        // Returning true makes the menu visible.
        return true
    }

    /**
     * The ad adapter and any open image dialog are released before the superclass teardown.
     */
    override fun onDestroy() {
        nativeAdAdapter.destroy()
        imageViewer?.dialog?.dismiss()
        imageViewer = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home arrow navigates up to the activity's own launching intent, and that call's
            // result is returned as the handled flag.
            android.R.id.home -> navigateUpTo(intent)
            else -> super.onOptionsItemSelected(item)
        }
    }
}
