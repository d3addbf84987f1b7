/*
 * Wraps a receiver and an integer kind in a no-argument function whose invoke runs one of many
 * small actions chosen by kind. Each branch casts the receiver to the type that kind expects, so
 * the two must be paired correctly, or the cast throws ClassCastException. Some branches build and
 * return objects such as DAOs, repositories, review or update managers, ad sources and view
 * bindings. Others act on an activity and yield Unit.
 */
package easy.launcher

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import com.ralvolia.core.ads.nativead.source.NativeAdSource
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.barcode.data.BarcodeDatabase_Impl
import com.ralvolia.core.deeplink.DeeplinkActivity
import com.ralvolia.feature.search2.ads.cache.AdRepository
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import easy.launcher.allapps.view.AllAppsContainerView
import easy.launcher.allapps.view.LauncherAppsListFragment
import easy.launcher.calculator.CalculatorActivity
import easy.launcher.calculator.data.CalculatorHistoryDatabase_Impl
import easy.launcher.cpa.installs.CpaInstallsDatabase_Impl
import easy.launcher.news.ui.BaseNewsActivity
import easy.launcher.news.ui.EetNewsBlockedSourcesActivity
import easy.launcher.news.ui.EetNewsFollowingActivity
import easy.launcher.news.ui.EetNewsSearchActivity
import kotlin.Pair
import timber.log.Timber

/**
 * Nothing is cached, so every invoke re-runs its branch, and branches that construct objects
 * return a new instance each time.
 */
class ProxyInvoker(
    val receiver: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // requireActivity throws if the fragment is detached, and the lookup yields null if the
        // activity layout lacks that id.
        1 -> (receiver as LauncherAppsListFragment).requireActivity()
            .findViewById<AllAppsContainerView>(R.id.all_apps_container)
        2 -> (receiver as Application).run {
            // The action is prefixed with the app's own package, so package "x.y" queries
            // "x.y.intent.action.APP_FEATURE" and only this app's activities can match.
            val intent = Intent()
                .setPackage(packageName)
                .setAction("$packageName.intent.action.APP_FEATURE")
                .addCategory(Intent.CATEGORY_DEFAULT)

            // GET_META_DATA is needed for activityInfo.metaData to be filled in; each match
            // becomes an AppFeatureInfo or is dropped.
            packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)
                .mapNotNull { info ->
                    runCatching {
                        val metadata = info.activityInfo.metaData
                            ?: error("metadata not found")

                        val id = metadata.getString("feature_id")
                            ?: error("invalid feature id")

                        val description = metadata.getString("feature_description")
                            ?: error("invalid description")

                        val labelRes = info.activityInfo.labelRes

                        // A labelRes of 0 means no label resource is declared, and the feature
                        // then uses its description as its label.
                        val label = if (labelRes == 0) {
                            null
                        } else {
                            getString(labelRes)
                        }

                        // Takes the activity's own icon first and the getIconResource value
                        // second; if both are 0 the entry fails.
                        val iconRes = info.activityInfo.icon.takeIf { it != 0 }
                            ?: info.activityInfo.getIconResource().takeIf { it != 0 }
                            ?: error("invalid icon")

                        AppFeatureInfo(
                            id = id,
                            description = description,
                            label = label ?: description,
                            iconRes = iconRes,
                            resolveInfo = info
                        )
                    }.onSuccess {
                        Timber.d("Found app feature, feature=$it")
                    }.onFailure {
                        Timber.e(it, "Failed to get app feature, activity=${info.activityInfo.name}")
                    }.getOrNull()
                }
                .filter {
                    // Features are parsed first and filtered afterwards, so an id such as
                    // "web_search" is logged as found but still excluded.
                    !it.id.contains("search")
                }
        }
        3 -> (receiver as ReviewRequest).run {
            // Debug builds get FakeReviewManager, which never shows the real Play review dialog.
            if (context.isDebugBuild) {
                FakeReviewManager(context)
            } else {
                ReviewManagerFactory.create(context)
            }
        }
        4 -> AppUpdateManagerFactory.create((receiver as AppUpdateHandler).context)
        5 -> BarcodeDao(receiver as BarcodeDatabase_Impl)
        6 -> BarcodeRepo(receiver as BaseActivity)
        7 -> (receiver as BaseNewsActivity).obtainNewsPresentation()
        9 -> (receiver as CalculatorActivity).finish()
        10 -> CalculatorDatabase(receiver as CalculatorHistoryDatabase_Impl)
        // Wraps the single pair in a one-element list.
        11 -> listOf(receiver as Pair<*, *>)
        13 -> (receiver as SearchFragment).run {
            val screenName = ActivityNavigator.getScreenName(requireActivity())
            val adUnitId = getString(R.string.admob_native_search)
            // The native ad request combines the current screen name, the MEDIUM size and the
            // search ad unit string.
            val request = NativeAdRequest(screenName, EetNativeAdSize.MEDIUM, adUnitId)
            val nativeAdSource = NativeAdSource(request)
            // Reading activityLazy.value forces that lazy at this point, and its result must be an
            // AdRepository.
            SearchAdSource(
                requireActivity(),
                nativeAdSource,
                activityLazy.value as AdRepository,
                SearchFragmentCallback(this, 1),
                4
            )
        }
        14 -> CpaInstallsDao(receiver as CpaInstallsDatabase_Impl)
        15 -> QrCreateCalendarBinding.inflate((receiver as QrCreateCalendarFragment).layoutInflater)
        16 -> QrCreateContactBinding.inflate((receiver as QrCreateContactFragment).layoutInflater)
        17 -> QrCreateEmailBinding.inflate((receiver as QrCreateEmailFragment).layoutInflater)
        18 -> (receiver as QrCreateGeoFragment).run {
            QrCreateGeoBinding.inflate(layoutInflater).apply {
                // The listener is attached before the binding is returned, so the geo view reports
                // to a ListenerProxy of kind 6 over this fragment.
                geoView.setListener(ListenerProxy(this@run, 6))
            }
        }
        19 -> QrCreatePhoneBinding.inflate((receiver as QrCreatePhoneFragment).layoutInflater)
        20 -> QrCreateSmsBinding.inflate((receiver as QrCreateSmsFragment).layoutInflater)
        21 -> QrCreateSocialBinding.inflate((receiver as QrCreateSocialFragment).layoutInflater)
        22 -> QrCreateTextBinding.inflate((receiver as QrCreateTextFragment).layoutInflater)
        23 -> QrCreateUrlBinding.inflate((receiver as QrCreateUrlFragment).layoutInflater)
        24 -> QrCreateWifiBinding.inflate((receiver as QrCreateWifiFragment).layoutInflater)
        25 -> DeeplinkSupport.from(receiver as DeeplinkActivity)
        // Returns the receiver itself, failing only if it is not a Result2.
        26 -> (receiver as Result2)
        27 -> (receiver as EetNewsBlockedSourcesActivity).run {
            // navigateUpTo returns a Boolean, and the Unit that follows makes the branch yield
            // Unit instead.
            navigateUpTo(intent)
            Unit
        }
        28 -> (receiver as EetNewsFollowingActivity).run {
            navigateUpTo(intent)
            Unit
        }
        else -> (receiver as EetNewsSearchActivity).run {
            navigateUpTo(intent)
            Unit
        }
    }
}
