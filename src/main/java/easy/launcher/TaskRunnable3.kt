package easy.launcher

import android.view.View
import android.view.ViewPropertyAnimator
import android.webkit.WebView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView
import com.ralvolia.core.ads.activity.NativeAdOverlayActivity
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.search.SearchBar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.firestore.local.IndexBackfiller
import com.google.firebase.firestore.local.LruGarbageCollector
import com.google.firebase.firestore.local.SQLiteOverlayMigrationManager
import com.mapbox.maps.NativeObserver
import com.mapbox.maps.Task
import com.mapbox.maps.plugin.scalebar.ScaleBarImpl
import com.mapbox.maps.renderer.MapboxRenderer
import com.microsoft.clarity.i.M
import com.vungle.ads.internal.omsdk.OMInjector

import easy.launcher.iap.PurchasesDataSource
import easy.launcher.qrscanner.ScannerMainActivity
import easy.launcher.qrscanner.fragment.main.MainFragment
import easy.launcher.settings.SettingsActivity
import easy.launcher.workspace.NegativeOne

import java.io.ByteArrayInputStream

import kotlinx.coroutines.Job

// Runs one of several deferred actions on [target], selected by [kind].
class TaskRunnable3(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        // Each kind casts target to its own type, so a mismatched target throws
        // ClassCastException. Any kind outside 0–28 is treated as a CompletionTask.
        when (kind) {
            0 -> InAppMessageHtmlBaseView.a(target as WebView)
            1 -> IndexBackfiller.Scheduler.a(target as IndexBackfiller.Scheduler)
            // A null target is allowed here, and then nothing is cancelled.
            2 -> (target as Job?)?.cancel()
            3 -> StreamProcessor.process(target as ByteArrayInputStream)
            4 -> {
                val drawable = target as com.airbnb.lottie.a
                val semaphore = drawable.N
                val layer = drawable.p
                // Skipped when the layer is null. The semaphore is held while the progress is
                // applied, and finally releases it.
                if (layer != null) {
                    try {
                        semaphore.acquire()
                        layer.setProgress(drawable.b.b())
                    } catch (e: InterruptedException) {
                    } finally {
                        semaphore.release()
                    }
                }
            }
            5 -> (target as QueuedTask).execute()
            6 -> LruGarbageCollector.GCScheduler.a(target as LruGarbageCollector.GCScheduler)
            7 -> M.a(target as M)
            8 -> MapboxRenderer.c(target as Task)
            9 -> MaterialTimePicker.B(target as MaterialTimePicker)
            10 -> (target as ViewPropertyAnimator).start()
            11 -> (target as NativeAdOverlayActivity).dismissOverlay()
            12 -> NativeObserver.a(target as Exception)
            13 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            // Puts the placeholder in place and marks the content uninitialized before refreshing
            // the state.
            14 -> {
                val negativeOne = target as NegativeOne
                negativeOne.composeView?.setContent(ResourceStrings.placeholder)
                negativeOne.contentInitialized = false
                negativeOne.contentState.refresh()
            }
            15 -> OMInjector.a(target as OMInjector)
            16 -> (target as DeferredUpdate).dispatch()
            17 -> (target as androidx.camera.core.c).n()
            18 -> {
                val owner = target as ProcessLifecycleOwner
                val registry = owner.f
                // ON_PAUSE is sent when owner.b is 0. ON_STOP follows only when owner.a is also 0
                // and c was set, either by the pause just sent or earlier.
                if (owner.b == 0) {
                    owner.c = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            19 -> {
                val source = target as PurchasesDataSource
                source.billingClient.startConnection(source)
            }
            20 -> {
                val controller = (target as WorkHost).controller
                controller.executor.enqueue(DispatchRunnable(controller, 10))
            }
            21 -> ScheduledWork.runWork(target as ScheduledWork)
            22 -> {
                // The database is stored even when null. Records are written only when it is
                // non-null.
                val database = (target as LocalDatabaseHelper).writableDatabase
                LocalDatabase.database = database
                if (database != null) {
                    LocalDatabase.writeRecords(database, LocalDatabase.records.values.toList())
                }
            }
            23 -> SQLiteOverlayMigrationManager.a(target as SQLiteOverlayMigrationManager)
            24 -> (target as ScaleBarImpl).requestLayout()
            25 -> {
                val activity = target as ScannerMainActivity
                // The listener is attached only if the view exists in this layout.
                val view = activity.findViewById<View>(ViewIds.item_premium)
                view?.setOnLongClickListener(PreferenceLongClickListener(activity, 2))
            }
            26 -> (target as MainFragment).refreshContent()
            27 -> SearchBar.q(target as SearchBar)
            // Resets the settings counter to zero.
            28 -> {
                (target as SettingsActivity).developerTapCount = 0
            }
            else -> (target as CompletionTask).complete()
        }
    }
}
