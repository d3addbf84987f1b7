package easy.launcher

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MenuItem
import android.view.View

import androidx.camera.core.processing.util.GLUtils.InputFormat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.window.extensions.core.util.function.Consumer

import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.ads.model.ApsInitConfig
import com.amazon.aps.ads.model.ApsInitializationStatus
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.AggregateQuery
import com.google.firebase.firestore.bundle.BundleMetadata
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.local.LruGarbageCollector
import com.google.firebase.firestore.model.mutation.MutationBatchResult
import com.google.firebase.firestore.remote.Datastore
import com.google.firebase.firestore.remote.GrpcCallProvider
import com.google.firebase.firestore.util.Supplier
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.LocationClientStartStopCallback
import com.mapbox.common.location.LocationError
import com.mapbox.common.location.LocationServiceImpl
import com.mapbox.common.location.compat.LocationEngineImpl
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.plugin.annotation.AnnotationManagerImpl
import com.rtugeek.android.colorseekbar.ColorSeekBar

import easy.launcher.allapps.hiddenapps.HiddenAppsSettingsActivity
import easy.launcher.cpa.ui.EetCpaOffersListActivity
import easy.launcher.cpa.ui.fragment.explore.ExploreFragment
import easy.launcher.cpa.ui.fragment.tlc.CategoryAppsFragment
import easy.launcher.qrscanner.util.ChooseOnMapActivity
import easy.launcher.qrscanner.view.ColorBarsViewGroup

import java.io.File
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** 多个回调接口的共用实现：kind 选择具体行为，first 与 second 为捕获的参数 */
@Suppress("UNCHECKED_CAST")
class ListenerDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Continuation<Any?, Any?>, QueryFeaturesCallback, ApsAsyncUtil.ApsReturnRunnable<Any?>,
    ApsInitializationListener, WindowInsetsCallback, FutureResolver, GoogleMap.OnMapClickListener,
    ViewIndexingTrigger.OnShakeListener, AsyncTransform, ColorPickedCallback, PreferenceChangeCallback,
    NavigationBarView.OnItemSelectedListener, Consumer<List<*>>, OnCompleteListener<Any?>, InputInfoCallback,
    Supplier<Any?>, LocationClientStartStopCallback,
    Expected.Transformer<BaseLiveTrackingClient.LifecycleMode, Any?>, FileDownloadTask.Callback,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Every override casts first and second to the types its own branch needs, so an instance
     * built for one interface throws ClassCastException if it is invoked through another.
     */
    override fun onComplete(task: Task<Any?>) {
        EnhancedIntentService.b(first as EnhancedIntentService, second as Intent, task)
    }

    /**
     * first must be the app key and second the Context; the returned value is passed through
     * unchanged.
     */
    override fun run(): Any? {
        val appKey = first as String
        return Aps.c(second as Context, appKey)
    }

    override fun onComplete(file: File) {
        ModelManager.TaskHandler.Companion.b(first as ModelManager.TaskHandler, second as Model, file)
    }

    override fun run(features: Expected<String, List<QueriedFeature>>) {
        AnnotationManagerImpl.a(
            first as AnnotationManagerImpl<*, *, *, *, *, *, *>,
            second as Function2<Any?, Any?, Any?>,
            features,
        )
    }

    override fun run(error: LocationError?) {
        LocationEngineImpl.b(first as LocationEngineImpl, second as Pair<Any?, Any?>, error)
    }

    override fun onColorPicked(color: Int) {
        // Kind 9 drives the color bars view group; every other kind treats first as a
        // ColorSeekBar.
        when (kind) {
            9 -> {
                // A value of -1 is skipped, so the current selection and the listener stay
                // untouched.
                if (color != -1) {
                    val bars = second as ColorBarsBinding
                    // The new selection keeps both bars' current progress and replaces only the
                    // picked color.
                    val selection = ColorSelection(color, bars.secondaryColorBar.progress, bars.primaryColorBar.progress)
                    val group = first as ColorBarsViewGroup
                    group.selection = selection
                    group.listener?.onSelectionChanged(selection)
                }
            }
            else -> {
                // Seeds run from -1 through the picked color to -16777216. When the pick already
                // equals -16777216 it is not added twice, so that pick gives two seeds and any
                // other gives three.
                val colors = if (color == -16777216) intArrayOf(-1, color) else intArrayOf(-1, color, -16777216)
                val bar = first as ColorSeekBar
                bar.setColorSeeds(colors)
                // Reassigning maxProgress to its own value re-runs its setter with the new seeds.
                // This happens only once the bar is laid out.
                if (bar.isLaidOut) {
                    bar.maxProgress = bar.maxProgress
                }
            }
        }
    }

    override fun accept(value: List<*>) {
        // The list is translated through second before the receiver sees it, so the receiver never
        // gets the raw list.
        val translated = (second as androidx.window.embedding.c).b.b(value)
        (first as SplitInfoReceiver).onSplitInfoChanged(translated)
    }

    override fun apply(input: Any?): FutureResult {
        // The steps run in this order: the session call first, then the step starts, and the
        // result is read from the session after both.
        val session = first as androidx.camera.camera2.internal.m
        session.a()
        (second as CameraStep).start()
        return session.m()
    }

    override fun onInputInfo(info: FrameInfo) {
        val processor = first as GlProcessor
        // YUV is used only when the config supports it and the frame asks for it; every other
        // combination uses DEFAULT.
        var format = InputFormat.DEFAULT
        if ((second as EffectConfig).yuvSupport.isAvailable() && info.useYuv) {
            format = InputFormat.YUV
        }
        val renderer = processor.renderer
        // Both checks must pass before the renderer is touched: it has to be initialized, and this
        // call has to run on its GL thread.
        GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
        GlChecks.checkThread(renderer.glThread as Thread)
        // The texture is re-applied only when the format changes, so repeated frames with the same
        // format leave the renderer alone.
        if (renderer.inputFormat as InputFormat != format) {
            renderer.inputFormat = format
            renderer.applyTexture(renderer.texture)
        }
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Only switching on asks for a password; switching off, or any other value, is accepted
        // directly.
        if (newValue == true) {
            val fragment = first as HiddenAppsSettingsActivity.HiddenAppsSettingsFragment
            // Any earlier dialog is dismissed first, so at most one password dialog is tracked.
            fragment.passwordDialog?.dismiss()
            val dialog = PasswordDialog()
            dialog.arguments = bundleOf("mode" to 0)
            // Cancelling switches the password off again; confirming stores the password.
            dialog.cancelAction = TaskInvoker(second as SwitchPreferenceCompat, 8)
            dialog.confirmAction = ActionFunction(dialog, 6)
            dialog.show(fragment.childFragmentManager, "HiddenAppsPasswordDialog")
            fragment.passwordDialog = dialog
        }
        // Returning true lets the preference store newValue at once, before the dialog is
        // answered.
        return true
    }

    /**
     * Kinds 22, 23 and 24 select their branches; every other kind takes the bundle metadata path.
     */
    override fun get(): Any? = when (kind) {
        22 -> LocalStore.m(first as LocalStore, second as String)
        23 -> LocalStore.l(first as LocalStore, second as MutationBatchResult)
        24 -> LocalStore.s(first as LocalStore, second as LruGarbageCollector)
        else -> LocalStore.f(first as LocalStore, second as BundleMetadata)
    }

    override fun invoke(mode: BaseLiveTrackingClient.LifecycleMode): Any? =
        LocationServiceImpl.b(first as LocationServiceImpl, second as String, mode)

    override fun attachCompleter(completer: androidx.concurrent.futures.b<Any?>): Any? {
        val cameraX = first as androidx.camera.core.b
        // The start time is taken on the calling thread, before the work is handed to the
        // executor.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val context = second as Context
        val executor: Executor = cameraX.d
        executor.execute(androidx.camera.core.a(1, elapsedRealtime, context, cameraX, completer, executor))
        // This string only labels the future; the result arrives through the completer.
        return "CameraX initInternal"
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat =
        DefaultInAppMessageViewWrapper.b(first as View, second as DefaultInAppMessageViewWrapper, view, insets)

    override fun onInitializationCompleted(status: ApsInitializationStatus) {
        Aps.b(first as ApsInitConfig, second as ApsInitializationListener, status)
    }

    override fun onMapClick(position: LatLng) {
        val activity = first as ChooseOnMapActivity
        // The previous marker is removed so the map holds at most one chosen point, and the
        // options menu is rebuilt for the new choice.
        activity.marker?.remove()
        val options = MarkerOptions()
        options.position(position)
        activity.marker = (second as GoogleMap).addMarker(options)
        activity.invalidateOptionsMenu()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (kind) {
            17 -> {
                val activity = first as EetCpaOffersListActivity
                val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                val transaction = androidx.fragment.app.a(supportFragmentManager)
                val binding = second as CpaOffersBinding
                val containerId = binding.container.id
                val itemId = item.itemId
                val fragment: Fragment
                // Apps and games share one fragment type and differ only by category name; any
                // unmatched item falls back to Explore.
                if (itemId == R.id.item_apps) {
                    fragment = CategoryAppsFragment()
                    fragment.arguments = bundleOf("app_category_name" to "App")
                } else if (itemId == R.id.item_games) {
                    fragment = CategoryAppsFragment()
                    fragment.arguments = bundleOf("app_category_name" to "Game")
                } else if (itemId == R.id.item_top_rated) {
                    fragment = TopRatedFragment()
                } else {
                    fragment = ExploreFragment()
                }
                val appBar: AppBarLayout = binding.appBar
                // Explore shows the expanded header without an up arrow. Other pages collapse the
                // bar, hide the header and show the item title.
                if (fragment is ExploreFragment) {
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    appBar.addOnOffsetChangedListener(ExploreOffsetListener(binding, activity))
                    appBar.setExpanded(true, false)
                } else {
                    binding.collapsingToolbar.setTitleEnabled(false)
                    activity.supportActionBar?.setTitle(item.title)
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    binding.exploreHeader.visibility = View.GONE
                    appBar.setExpanded(false, false)
                }
                transaction.f(containerId, fragment, null)
                transaction.i()
                return true
            }
            else -> {
                // Other kinds navigate through the NavController. When the destination was handled
                // and the view sits in a bottom sheet, that sheet is hidden.
                val handled = NavigationUI.onNavDestinationSelected(item, first as NavController)
                if (handled) {
                    val view: View = second as NavigationView
                    view.parent
                    val behavior = NavigationUI.findBottomSheetBehavior(view)
                    if (behavior != null) {
                        behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
                // The item is shown as selected only when navigation actually happened.
                return handled
            }
        }
    }

    override fun onShake() {
        CodelessManager.b(first as FetchedAppSettings, second as String)
    }

    /**
     * Kinds 0 and 11 to 14 select their targets; any other kind goes to the GrpcCallProvider path.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        0 -> AggregateQuery.a(first as AggregateQuery, second as TaskCompletionSource<*>, task)
        11 -> ConfigFetchHandler.c(first as ConfigFetchHandler, second as Date, task)
        12 -> ConfigFetchHandler.d(first as ConfigFetchHandler, second as HashMap<*, *>, task)
        13 -> ConfigRealtimeHttpClient.a(first as ConfigRealtimeHttpClient, second as Task<*>, task)
        14 -> Datastore.b(first as Datastore, second as HashMap<*, *>, task)
        else -> GrpcCallProvider.f(first as GrpcCallProvider, second as GrpcMethod, task)
    }
}
