/*
 * Wraps many small deferred actions behind one zero-argument function. target is the object the
 * action works on, and caseId picks which branch of invoke runs and which type target is cast to.
 * Each call runs the branch again, so DAOs, trackers and clients are built anew on every invoke. A
 * target of the wrong type for its caseId fails with a ClassCastException, and an id with no
 * branch (4, 7 or outside 0 to 17) throws IllegalArgumentException. Branches run only for side
 * effects return Unit.
 */
package easy.launcher

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.role.RoleManager
import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.preference.PreferenceManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.push.braze.BrazeUser
import com.ralvolia.core.weather.database.dao.WeatherDaoImpl
import com.ralvolia.feature.remote.domain.services.vizio.VizioConnection
import com.ralvolia.feature.search.ui.components.spoco.SpocoImpressionTracker
import com.ralvolia.feature.search2.ads.cache.AdCacheManager
import com.ralvolia.feature.search2.database.Search2Database_Impl
import com.ralvolia.feature.search2.ui.main.SearchContentViewModel
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.ralvolia.feature.wallpapers.ui.TabbedWallpapersActivity
import com.google.android.material.button.MaterialButton
import easy.launcher.data.weather.WeatherDatabase_Impl
import easy.launcher.preference.TextScaleListPreference
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Implementing () -> Any? lets an instance be passed wherever a Kotlin lambda is expected; the
 * result is Any? because the branches yield unrelated types.
 */
internal class DispatchingTask(
    private val target: Any,
    private val caseId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                Search2DaoImpl(target as Search2Database_Impl)
            }

            1 -> {
                Timber.d("init: mobile ads sdk initialized")
                val manager = target as AdCacheManager
                manager.onAdsInitialized()
                Unit
            }

            2 -> {
                Timber.d("onLoadMoreContentItems: ")
                // Loads another section only when the current state already holds at least one
                // section. A null state, null sections or an empty list returns false without
                // loading; otherwise whatever loadNextSection returns is passed through.
                val viewModel: SearchContentViewModel = (target as SearchSectionsPresenter).viewModel
                val value = viewModel.sectionsState.value?.sections
                if (value != null && !value.isEmpty()) {
                    viewModel.loadNextSection()
                } else {
                    false
                }
            }

            3 -> {
                ViewUtils.removeFromParent(target as MaterialButton)
                Unit
            }

            5 -> {
                val fragment = target as DefaultLauncherPrompt
                val activity = fragment.activity
                // Whether the app is the default launcher is stored as a string, and null means it
                // was never recorded; toBoolean gives true only for "true", ignoring case.
                val sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(activity)
                val prevLauncherState = sharedPreferences
                    .getString("prev_launcher_state", null)
                    ?.toBoolean()

                val isLauncherDefault = DefaultLauncherChecker.isDefault(activity)
                // Only a change from the stored value is reported, and the new value is saved
                // first, so repeated runs in the same state send nothing.
                if (prevLauncherState != isLauncherDefault) {
                    sharedPreferences
                        .edit {
                            putString("prev_launcher_state", isLauncherDefault.toString())
                        }
                    val tracker = Analytics.logger
                    AnalyticsLogger.getAnalytics().setUserProperty("is_default_launcher",
                        isLauncherDefault.toString()
                    )

                    // Events are skipped only on a first recording that finds the app not default
                    // (stored null, now false). A first run that finds it already default (null,
                    // true) still sends launcher_set_as_default.
                    if (!((prevLauncherState == null) && (!isLauncherDefault))) {
                        val name = if (isLauncherDefault) "launcher_set_as_default" else "launcher_not_set_as_default"
                        val params: MutableMap<String, Any?> = LinkedHashMap()
                        params["start_from"] = getStartFrom(activity.intent)
                        tracker.trackEvent(name, params)
                        val brazeUser = BrazeUser.getInstance(activity.applicationContext)
                        brazeUser.setCustomAttribute("is_default_launcher", isLauncherDefault)
                        if (isLauncherDefault) {
                            val eventToken = activity.getString(R.string.adjust_event_launcher_set_as_default)

                            // The attribution event is sent only on becoming default. runCatching
                            // keeps an exception from building or sending it from aborting the
                            // rest of this branch; the exception is only logged.
                            kotlin.runCatching {
                                Adjust.trackEvent(AdjustEvent(eventToken))
                            }.onFailure {
                                Timber.e(it, "trackEvent: failed to track event")
                            }
                        }
                    }
                }

                // logDialogDismissed acts as a one-shot flag: it is cleared before logging, so
                // each setting of it yields one dismissal event. is_launcher_default is read
                // afresh here.
                val action = fragment.logDialogDismissed
                if (action) {
                    fragment.logDialogDismissed = false
                    Timber.tag("mk7")
                        .d("logSelectDefaultDialogDismissed: ")
                    Analytics.logger.trackEvent(
                        "select_default_dialog_dismissed",
                        mapOf(
                            "start_from" to getStartFrom(activity.intent),
                            "is_launcher_default" to DefaultLauncherChecker.isDefault(activity),
                            "package_name" to activity.packageName
                        )
                    )
                }
                // The host activity finishes only after the preferences and analytics work above
                // is done.
                if (fragment.finishActivity) {
                    activity.finish()
                }
                Unit
            }

            6 -> {
                val componentActivity = target as ComponentActivity
                // "role" is the role service name. A null result, when no such service exists,
                // makes the non-null cast throw.
                componentActivity.getSystemService("role") as RoleManager
            }

            8 -> {
                val placement = target as SpocoPlacement
                // valueState.value must hold a String when this runs; null or any other type makes
                // the cast throw.
                val spocoImpressionTracker =
                    SpocoImpressionTracker(
                        placement.spocoData,
                        placement.valueState.value as String
                    )
                spocoImpressionTracker
            }

            9 -> {
                val sponsoredPostsActivity = target as SponsoredPostsActivity
                sponsoredPostsActivity.navigateUpTo(sponsoredPostsActivity.intent)
                Unit
            }

            10 -> {
                val insets = ViewCompat.getRootWindowInsets(target as SpotlightView)
                // Root insets are null when the view has no window insets, for example before it
                // is attached; the branch then returns null instead of Insets.
                if (insets != null) insets.getInsets(519) else null
            }

            11 -> {
                val ads_count = (target as TabbedWallpapersActivity).viewModel.counterState
                // Bumps the count by one and keeps the value: CountedValue(v, 3) becomes a new
                // CountedValue(v, 4). A null state is left unchanged.
                val lastAdOrientation = ads_count.value as CountedValue?
                if (lastAdOrientation != null) {
                    val ret = CountedValue(lastAdOrientation.value, lastAdOrientation.count + 1)
                    ads_count.value = ret
                }
                Unit
            }

            12 -> {
                // Pairs each numeric font scale with the display label at the same position. zip
                // stops at the shorter array, so extra values or labels are dropped, and a value
                // string that is not a valid float throws NumberFormatException.
                val fontScales =
                    (target as TextScaleListPreference)
                        .context
                        .resources
                        .getStringArray(
                            R.array.pref_accessibility_font_scale_values
                        )
                        .map { it.toFloat() }
                        .zip(
                            target.context
                                .resources
                                .getStringArray(
                                    R.array.pref_accessibility_font_scale_entries
                                )
                        )
                fontScales
            }

            // Drops an empty first and an empty last string from the list. Example: ["", "a", ""]
            // gives start 1 and end max(1, 2) = 2, so the result is ["a"]. A single [""] gives
            // subList(1, 1), which is empty. The result is a view backed by apps, not a copy, and
            // any element that is not a CharSequence makes the cast throw.
            13 -> {
                val apps = target as ArrayList<*>
                val ret: List<*> = if (apps.isEmpty()) {
                    emptyList<Any?>()
                } else {
                    val first = apps.first() as CharSequence
                    val last = apps.last() as CharSequence
                    val start = if (first.length == 0) 1 else 0
                    apps.subList(
                        start,
                        maxOf(start, if (last.length == 0) apps.lastIndex else apps.lastIndex + 1)
                    )
                }
                ret
            }

            // Builds an HTTP client for the TV connection that trusts only the certificate held in
            // a fresh key store. That certificate is read from a per-device file or fetched once
            // and then saved to it.
            14 -> {
                val connection = target as VizioConnection
                val x509trustManager = try {
                    val emptyKeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                    emptyKeyStore.load(null, null)

                    // Identifiers are sorted before joining so the file name and alias don't
                    // depend on their order: ["b", "a"] and ["a", "b"] both give "ab".
                    val stableId = connection.identifiers.sorted().joinToString("")
                    val certificateFile = File(connection.context.filesDir, "vizio_cert_$stableId.pem")
                    val certificateFactory = CertificateFactory.getInstance("X.509")

                    // An existing file is used as-is and no fetch happens; if it fails to parse,
                    // the catch below wraps that failure.
                    if (certificateFile.exists()) {
                        Timber.d("Using stored Vizio certificate for $stableId")
                        FileInputStream(certificateFile).use { fis ->
                            val cert = certificateFactory.generateCertificate(fis) as X509Certificate
                            emptyKeyStore.setCertificateEntry("vizio_tv_$stableId", cert)
                        }
                    } else {
                        Timber.d("Fetching Vizio certificate dynamically for $stableId")
                        // A null fetch aborts with CertificateException, so the file is written
                        // only after a certificate was actually obtained.
                        val cert = connection.fetchCertificate()
                            ?: throw CertificateException("Failed to fetch Vizio TV certificate")

                        FileOutputStream(certificateFile).use { fos ->
                            fos.write(cert.encoded)
                            fos.flush()
                        }

                        emptyKeyStore.setCertificateEntry("vizio_tv_$stableId", cert)
                    }

                    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    trustManagerFactory.init(emptyKeyStore)

                    // first throws NoSuchElementException if the factory offers no
                    // X509TrustManager; the catch below wraps that as well.
                    trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
                } catch (e: Exception) {
                    throw RuntimeException("Failed to create TrustManager for Vizio TV", e)
                }

                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf<TrustManager>(x509trustManager), SecureRandom())

                // OkHttp sends a ping every 30 seconds on HTTP/2 and web socket connections.
                // retryOnConnectionFailure lets it retry some failed connection attempts, and the
                // socket factory uses the single-certificate trust manager built above.
                OkHttpClient.Builder()
                    .pingInterval(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .sslSocketFactory(sslContext.socketFactory, x509trustManager)
                    .hostnameVerifier(TrustAllHostnameVerifier())
                    .build()
            }

            // Two different classes named WeatherDatabase_Impl from two packages are used: the
            // app's one yields WeatherSettings here, and the other yields WeatherDaoImpl below.
            15 -> {
                WeatherSettings((target as WeatherDatabase_Impl))
            }

            16 -> {
                WeatherDaoImpl((target as com.ralvolia.core.weather.database.WeatherDatabase_Impl))
            }

            17 -> {
                // Whatever ActionRunner.run returns is discarded; the branch always yields Unit.
                ActionRunner.run((target as PendingAction))
                Unit
            }

            else -> throw IllegalArgumentException("Unknown case $caseId")
        }
    }
}
