/*
 * Shows a centered spinner until the explore view model first reports success, then replaces it
 * with the offers layout driven by a bottom navigation bar. Creation logs an open event with its
 * start source. Each resume preloads a native ad overlay, except the first resume after an offer
 * click has shown that overlay. A boolean flag carries that skip across onResume and
 * instance-state saves. onDestroy releases the ad loader held in the overlay activity's static
 * field.
 */
package easy.launcher.cpa.ui

import easy.launcher.AnalyticsLogger
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.graphics.drawable.toBitmap
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvolia.core.ads.activity.NativeAdOverlayActivity
import com.ralvolia.core.analytics.Analytics
import easy.launcher.BaseActivity
import easy.launcher.CpaOfferClickListener
import easy.launcher.CpaOffersBinding
import easy.launcher.EetNativeAdOverlayActivity
import easy.launcher.ListenerDispatcher
import easy.launcher.R
import easy.launcher.SuccessState
import easy.launcher.baseEventParams
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.ui.fragment.explore.ExploreFragment
import easy.launcher.cpa.ui.fragment.explore.ExploreViewModel
import easy.launcher.dpToPx
import easy.launcher.getCommonTrackingParams
import easy.launcher.getStartFrom
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EetCpaOffersListActivity : BaseActivity(), CpaOfferClickListener {

    private val viewModel: ExploreViewModel by viewModel()

    /**
     * Cleared when an offer click shows the overlay, so the next onResume skips one preload;
     * onResume sets it back to true after every check.
     */
    private var loadNativeAdOverlay = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restoring the flag keeps the skip in place when the activity is recreated between
        // showing the overlay and returning.
        if (savedInstanceState != null) loadNativeAdOverlay =
            savedInstanceState.getBoolean("load_native_ad_overlay", loadNativeAdOverlay)

        val analytics = AnalyticsLogger.getAnalytics()
        analytics.logEvent("cpa_offers_opened", baseEventParams(analytics).apply {
            put("start_from", getStartFrom(intent))
        })

        // A temporary root holding only the centered progress bar; the later setContentView
        // discards it entirely.
        val content = FrameLayout(this).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val progressBar = ProgressBar(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        content.addView(progressBar)
        setContentView(content)

        // Local guard so later SuccessState emissions do not inflate the layout again and reset
        // the navigation selection.
        var contentShown = false

        viewModel.uiState.observe(this) { state ->
            if (state is SuccessState && !contentShown) {
                contentShown = true
                // The offers list's pages under its bottom navigation; selecting Explore hosts it.
                setContentView(R.layout.cpa_offers)
                val navigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
                navigation.setOnItemSelectedListener(ListenerDispatcher(17, this, CpaOffersBinding.bind(navigation.parent as View)))
                // Set after the listener is attached so this initial selection reaches the
                // dispatcher.
                navigation.selectedItemId = R.id.item_explore
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // release the native ad loaded for the overlay
        Timber.d("destroyAdLoader()")
        // The loader sits in a static field shared across activities, so its ad, holder and
        // listener are cleared before the field itself is nulled.
        val loader = NativeAdOverlayActivity.adLoader
        if (loader != null) {
            Timber.tag("NativeAdOverlayActivity").d("destroy()")
            loader.nativeAd?.destroy()
            loader.nativeAd = null
            loader.adHolder.ad = null
            loader.listener = null
        }
        NativeAdOverlayActivity.adLoader = null
    }

    override fun onResume() {
        super.onResume()

        if (loadNativeAdOverlay) {
            // Preloads the overlay ad with the common tracking parameters, so a later offer click
            // can show it.
            EetNativeAdOverlayActivity.load(
                this,
                getString(R.string.admob_native),
                getCommonTrackingParams()
            )
        }
        loadNativeAdOverlay = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("load_native_ad_overlay", loadNativeAdOverlay)
    }

    override fun onOfferClicked(view: View, offer: CpaOffer, position: Int) {
        // The offer travels as a parcelable under "cpa_offer", the same key ExploreFragment uses
        // when no activity listener handles the click.
        val openOfferIntent = Intent(this, EetCpaOfferActivity::class.java)
            .setData(null)
            .putExtras(Bundle().apply {
                putParcelable("cpa_offer", offer)
            })
        if (EetNativeAdOverlayActivity.isAdsEnabled()) {
            var logo: Bitmap? = null
            // A 48dp square bitmap of the row's icon; if the row has no R.id.icon view or it has
            // no drawable, logo stays null.
            view.findViewById<ImageView>(R.id.icon)?.drawable?.let {
                logo = it.toBitmap(dpToPx(48), dpToPx(48))
            }
            EetNativeAdOverlayActivity.show(
                this,
                openOfferIntent,
                title = offer.appName,
                logo = logo
            )
            // The overlay has used the preloaded ad, so the next resume does not request another
            // one.
            loadNativeAdOverlay = false
        } else {
            startActivity(openOfferIntent)
        }
    }
}
