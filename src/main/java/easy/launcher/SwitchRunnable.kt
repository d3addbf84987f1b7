/*
 * Runs one of many small tasks against target, chosen by taskType. run() casts target to the type
 * that each case expects, so a mismatched pair throws ClassCastException, and any taskType outside
 * 0 to 28 takes the else branch. Most cases forward to a single call or set a flag. The longer
 * cases close a resource and log failures, add missing database columns, load emoji font metadata,
 * or report idleness under a lock.
 */
package easy.launcher

import android.database.sqlite.SQLiteDatabaseCorruptException
import android.os.Trace
import android.view.View
import android.widget.EditText

import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition

import com.amazon.device.ads.DTBInterstitialActivity
import com.amazon.device.ads.DTBMetricsConfiguration
import com.amazon.device.ads.DTBMetricsProcessor
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.CodelessMatcher
import com.google.android.material.datepicker.DateSelector
import com.google.firebase.installations.FirebaseInstallations
import com.mapbox.maps.plugin.locationcomponent.DefaultLocationProvider
import com.microsoft.clarity.g.I

import java.io.Closeable
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.concurrent.ScheduledFuture
import java.util.logging.Level

import kotlin.jvm.internal.Ref

class SwitchRunnable(
    @JvmField val target: Any,
    @JvmField val taskType: Int,
) : Runnable {

    /**
     * Clears isCheckScheduled first, so a new check can be scheduled once this one runs. onIdle
     * and reset run only when activeCount is 0 and the notifier is not closed, and notifier.lock
     * is held for the whole test and callback.
     */
    private fun checkIdle() {
        val notifier = target as IdleNotifier
        synchronized(notifier.lock) {
            notifier.isCheckScheduled = false
            if (notifier.activeCount == 0 && !notifier.isClosed) {
                notifier.onIdle.invoke()
                notifier.reset()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {

            // Any exception from close is logged at WARNING and not rethrown. An
            // InterruptedException also sets the thread's interrupt flag again, so code further up
            // the stack still sees the interrupt.
            0 -> {
                val target = target as Closeable
                try {
                    target.close()
                } catch (e: Exception) {
                    if (e is InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                    com.google.common.util.concurrent.c.a.a().log(Level.WARNING, "thrown by close()", e)
                }
            }

            1 -> {
                val target = target as String
                CodelessManager.a(target)
            }

            2 -> {
                val target = target as CodelessMatcher

                CodelessMatcher.a(target)
            }

            3 -> {
                val target = target as androidx.activity.c
                target.invalidateMenu()
            }

            // Does nothing when no runnable is pending. The field is cleared only after run
            // returns normally.
            4 -> {
                val target = target as PendingRunnableHolder
                val runnable = target.pendingRunnable
                if (runnable != null) {
                    runnable.run()
                    target.pendingRunnable = null
                }
            }

            5 -> {
                val target = target as DeferredAction
                DeferredAction.perform(target)
            }

            6 -> {
                val target = target as UpdateFlagOwner
                target.updatePosted = false
            }

            // Each column is checked and added on its own, so a table missing only dm_processed
            // gets only that column. migrated only chooses the log line. The three caught
            // exception types are logged, and any other exception propagates. The finally block
            // releases migrationLock on every path, including a failed migration.
            7 -> {
                val target = target as EventsDbManager
                val migrationLock = target.migrationLock
                try {
                    var migrated = false
                    if (!target.hasColumn("status")) {
                        SdkLogger.logDebug("DBPersistentManager: checkForMigrations: Status column doesn't exist in the events table, hence performing the migration now")
                        target.addColumn("status")
                        migrated = true
                    }
                    if (!target.hasColumn("dm_processed")) {
                        SdkLogger.logDebug("DBPersistentManager: checkForMigrations: dm_processed column doesn't exist in the events table, hence performing the migration now")
                        target.addColumn("dm_processed")
                        migrated = true
                    }
                    if (!migrated) {
                        SdkLogger.logDebug("DBPersistentManager: checkForMigrations: Status and dm_processed column exists in the table already, hence no migration required")
                    }
                } catch (e: SQLiteDatabaseCorruptException) {
                    SdkLogger.logError("DBPersistentManager: checkForMigrations: " + e.localizedMessage)
                } catch (e: ConcurrentModificationException) {
                    SdkLogger.logError("DBPersistentManager: checkForMigrations: " + e.localizedMessage)
                } catch (e: NullPointerException) {
                    SdkLogger.logError("DBPersistentManager: checkForMigrations: " + e.localizedMessage)
                } finally {
                    migrationLock.release()
                }
            }

            8 -> {
                val dTBInterstitialActivity = target as DTBInterstitialActivity
                DTBInterstitialActivity.a(dTBInterstitialActivity)
            }

            9 -> {
                val configuration = target as DTBMetricsConfiguration
                DTBMetricsConfiguration.a(configuration)
            }

            10 -> {
                val processor = target as DTBMetricsProcessor
                DTBMetricsProcessor.b(processor)
            }

            11 -> {
                val editText = target as EditText
                DateSelector.b(editText)
            }

            12 -> {
                val locationProvider = target as DefaultLocationProvider
                DefaultLocationProvider.b(locationProvider)
            }

            // The function is read from the ref when this runs, so the latest assignment is used;
            // a null element means nothing is invoked.
            13 -> {
                ((target as Ref.ObjectRef<*>).element as (() -> Any?)?)
                    ?.invoke()
            }

            // 4 is View.INVISIBLE, applied to every view in the list.
            14 -> {
                FragmentTransition.setViewVisibility(target as ArrayList<View>, 4)
            }

            15 -> {
                val target = target as ClosableSession
                target.close()
            }

            // The dirty flag is set before refresh, so refresh runs with it already true.
            16 -> {
                val target = target as DirtyTracker
                target.isDirty = true
                target.refresh()
            }

            17 -> {
                // Passing true lets cancel interrupt a task that is already running.
                val future = target as CancellableFuture
                future.cancel(true)
            }

            18 -> {
                val target = target as com.rudderstack.android.ruddermetricsreporterandroid.internal.a
                // Forces each lazy value to initialize.
                for (value in target.a as ArrayList<Lazy<*>>) {
                    value.value
                }
            }

            19 -> {
                val target = target as PendingUpdater
                target.isPending = true
                target.process()
            }

            // Null outputs means nothing is released; otherwise every value is cast to OutputEdge
            // and released.
            20 -> {
                val node = target as OutputNode
                val outputs = node.outputs as DualSurfaceProcessorNode.Out?
                if (outputs != null) {
                    for (value in outputs.values) {
                        (value as OutputEdge).release()
                    }
                }
            }

            // Delivers an empty ListResult at once.
            21 -> {
                val consumer = target as ResultConsumer
                val result = ListResult(emptyList())
                consumer.accept(result)
            }

            22 -> {
                val firebaseInstallations = target as FirebaseInstallations
                FirebaseInstallations.d(firebaseInstallations)
            }

            // Returns from run without fetching when callback is already null. Otherwise it
            // fetches the font and builds the metadata, then reports to onLoaded, or to onFailed
            // on any Throwable. cleanup runs on both paths.
            23 -> {
                val target = target as FontMetadataLoader

                synchronized(target.lock) {
                    if (target.callback == null) {
                        return
                    }
                }

                try {
                    val font = target.fetchFont()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        // Briefly takes the loader lock.
                        synchronized(target.lock) {}
                    }
                    // Any result code other than 0 becomes a RuntimeException, which the catch
                    // below reports through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }

                    // Each beginSection is paired with an endSection in a finally block, so trace
                    // sections stay balanced even when typeface creation or file mapping throws.
                    val metadata = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fonts = arrayOf(font)
                        Trace.beginSection(TraceLabels.format("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.createFromFontInfo(target.context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val byteBuffer = FontFiles.mapFile(target.context, font.uri)
                        // A missing mapped file or a null typeface both throw, so metadata is
                        // built only when both exist.
                        if (byteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadataRepo(typeface, MetadataReader.read(byteBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // callback is read again under the lock because it may have become null while
                    // loading; in that case no callback runs.
                    synchronized(target.lock) {
                        target.callback?.onLoaded(metadata)
                    }
                    target.cleanup()
                } catch (e: Throwable) {
                    // This also catches Throwables thrown by onLoaded, so such a failure is
                    // reported through onFailed.
                    synchronized(target.lock) {
                        target.callback?.onFailed(e)
                    }
                    target.cleanup()
                }
            }

            24 -> {
                val target = target as Fragment
                Fragment.z(target)
            }

            25 -> {
                val target = target as androidx.fragment.app.a0
                for (listener in target.o as ArrayList<FragmentManagerListener>) {
                    // No listener callback runs here.
                }
            }

            26 -> {
                checkIdle()
            }

            27 -> {
                val target = target as androidx.concurrent.futures.b
                target.b(null)
            }

            28 -> {
                val target = target as ScheduledFuture<*>
                target.cancel(true)
            }

            else -> {
                val target = target as I
                I.a(target)
            }
        }
    }
}
