/*
 * Runs one of many small deferred jobs, picked by the integer type code and applied to the two
 * stored objects, target and r. The secondary constructors fix the code for four cases (10, 11 and
 * 15 are fixed there; the String one passes its code through). run() reaches each branch through
 * nested when blocks: 0-28 are split across four levels, and any other code ends in the
 * FirestoreClient branch. Every branch casts target and r to the types it expects, so the code and
 * the argument types must match or the cast throws. Most branches hand off to a static helper; the
 * repository, surface, texture and event branches do the work inline.
 */
package easy.launcher

import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.amazon.device.ads.DTBAdMRAIDController
import com.amazon.device.ads.DTBMetricsProcessor
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.ExponentialBackoff
import com.mapbox.maps.renderer.RendererError
import com.mapbox.maps.renderer.RendererSetupErrorListener
import com.mapbox.maps.renderer.egl.EGLCore
import com.rudderstack.android.sdk.core.EventRepository
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.persistence.FilePreferences

import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runnable that performs one of several deferred tasks, chosen by [type],
 * on the objects [target] and [r].
 */
class SwitchRunnable2(val type: Int, val target: Any, val r: Any?) : Runnable {

    /**
     * Only widens the String to Any, so a String target with any type code ends up in the primary
     * constructor unchanged.
     */
    constructor(type: Int, target: String, r: Any?) : this(type, target as Any, r)

    // The helper itself is not kept; only the view and its bounds are needed.
    constructor(helper: ViewBoundsHelper, view: View, bounds: Rect) : this(15, view, bounds)

    /**
     * Fixes the code to 10, so run() calls the function once with this exact database.
     */
    constructor(function: Function1<SQLiteDatabase, Unit>, db: SQLiteDatabase) : this(10, function, db)

    /**
     * The arguments are stored swapped: target is the repository and r is the function, which
     * branch 11 depends on when it casts them.
     */
    constructor(
        function: Function1<SQLiteDatabase, Unit>,
        repository: com.rudderstack.android.repository.a
    ) : this(11, repository, function)

    /**
     * Each branch runs on the calling thread and can block there (branch 9 polls and branch 18
     * waits on a future), so the choice of thread is left to the caller.
     */
    override fun run() {
        when (type) {
            19 -> {
                // offer returns false instead of blocking when the queue takes no more elements,
                // and that refusal is turned into an exception here rather than dropping the
                // runnable.
                if (!(target as RunnableQueue).pending.offer(r as Runnable))
                    throw IllegalStateException("cannot enqueue any more runnables")
                // drain is called only after the runnable was accepted, so the item just added is
                // visible to it.
                target.drain()
            }
            4 -> CrashlyticsCore.d(r as CrashlyticsCore, target as String)
            7 -> DTBAdMRAIDController.b(r as DTBAdMRAIDController, target as String)
            9 -> {
                val repo = target as com.rudderstack.android.repository.a
                val db = r as SQLiteDatabase
                // Both SQL strings run and j is assigned while the monitor on a.n is held, so
                // other code that synchronizes on the same object sees either none or all of these
                // steps.
                synchronized(com.rudderstack.android.repository.a.n) {
                    val createSql = com.rudderstack.android.repository.a.c(repo.i, repo.h_2)
                    (if (db.isOpen()) db else null)?.execSQL(createSql)
                    val optionalSql = com.rudderstack.android.repository.a.b(repo.i, repo.h_2)
                    // A null from a.b means there is no second statement, and only the first one
                    // runs.
                    if (optionalSql != null) {
                        (if (db.isOpen()) db else null)?.execSQL(optionalSql)
                    }
                    repo.j = db
                    // f is locked inside the monitor but unlocked only after the loop below, so it
                    // stays held while queued work is handed off even though the monitor has
                    // already been released.
                    repo.f.lock()
                }

                // The loop drains k one element at a time, and emptiness is checked again before
                // each poll.
                while (!repo.k.isEmpty()) {
                    try {
                        val executor = repo.e
                        val executorService = if (executor.isShutdown()) null else executor
                        if (executorService != null) {
                            // poll waits at most 50 ms per attempt; whatever it returns is passed
                            // straight to the executor.
                            val poll = repo.k.poll(50, TimeUnit.MILLISECONDS)
                            executorService.submit(poll as Runnable)
                        } else {
                            // Once the executor is shut down, the remaining queued elements stay
                            // in k and the loop ends.
                            break
                        }
                    } catch (e: InterruptedException) {
                        // An interrupt is printed and then ignored, so the loop goes on checking
                        // k.
                        e.printStackTrace()
                    }
                }
                // This is reached after the loop on both the break path and the empty-queue path.
                repo.f.unlock()
            }
            10 -> (target as Function1<SQLiteDatabase, Unit>).invoke(r as SQLiteDatabase)
            11 -> {
                val database = (target as com.rudderstack.android.repository.a).i()
                // When i() returns null, the function is never called and the branch ends with no
                // effect.
                if (database != null) {
                    (r as Function1<SQLiteDatabase, Unit>).invoke(database)
                }
            }
            14 -> (target as androidx.fragment.app.j).a(r as androidx.fragment.app.h0)
            else -> {
                // Codes not matched above (0-3, 5, 6, 8, 12, 13, 15-18, 20 and up) fall through to
                // this nested when.
                when (type) {
                    0 -> CodelessLoggingEventListener.a(r as Bundle, target as String)
                    1 -> {
                        // r is cast again for every entry, but the result is the same tracker each
                        // time, so all entries are checked against one shared state.
                        for (channelEntry in target as List<ChannelEntry>) {
                            val constraintProvider = channelEntry.controller
                            val valueNotifier = r as androidx.work.impl.constraints.trackers.ConstraintTracker<*>
                            // For example, if e returns true for the tracker's state, the entry
                            // receives ConstraintLimit(d()); if it returns false, it receives
                            // ConstraintNone.INSTANCE.
                            val constraintStatus: ConstraintStatus = if (constraintProvider.e(valueNotifier.state)) {
                                ConstraintLimit(constraintProvider.d())
                            } else {
                                ConstraintNone.INSTANCE
                            }
                            // trySend does not suspend, and its result is discarded, so a send the
                            // channel refuses is dropped here without notice.
                            channelEntry.holder.channel.trySend(constraintStatus)
                        }
                    }
                    2 -> CrashlyticsCore.h(target as CrashlyticsCore, r as Map<String?, String>)
                    3 -> CrashlyticsCore.c(target as CrashlyticsCore, r as Throwable)
                    5 -> DTBAdMRAIDBannerController.h(target as DTBAdMRAIDBannerController, r as Map<String?, String>)
                    6 -> DTBAdMRAIDBannerController.u(target as DTBAdMRAIDBannerController, r as View)
                    8 -> DTBMetricsProcessor.a(target as DTBMetricsProcessor, r as List<*>)
                    else -> {
                        // Third level of dispatch: codes 12, 13 and 15-18 are handled here, and
                        // everything else goes one level deeper.
                        when (type) {
                            12 -> `DefaultAdLoader$fetchAdMetadata$1`.a(target as DefaultAdLoader, r as Throwable)
                            13 -> `DefaultInAppMessageViewWrapper$open$2`.a(target as DefaultInAppMessageViewWrapper, r as ViewGroup)
                            15 -> ViewBoundsHelper.updateBounds(r as Rect, target as View)
                            16 -> {
                                val textureRenderer: TextureRenderer = target as TextureRenderer
                                val context: Context = textureRenderer.context
                                val surfaceRequest = r as SurfaceRequest
                                // SurfaceCallback is tagged 1 here and 2 in branch 22, which is
                                // the only difference between the texture-renderer and
                                // frame-renderer versions of this step.
                                val createSurface: Surface = surfaceRequest.createSurface(context, SurfaceCallback(
                                    1, textureRenderer, surfaceRequest))
                                textureRenderer.handle.setSurface(createSurface)
                                // The map records which surface belongs to which request, keyed by
                                // the request object.
                                textureRenderer.surfaces.put(surfaceRequest, createSurface)
                            }
                            17 -> {
                                val textureRenderer2: TextureRenderer = target as TextureRenderer
                                // The counter is incremented before the checks, so it still grows
                                // when assertFlag or assertThread throws.
                                textureRenderer2.frameCount++
                                val handle: GlHandle = textureRenderer2.handle
                                GlChecks.assertFlag(handle.released as AtomicBoolean, true)
                                GlChecks.assertThread(handle.thread as Thread)
                                val surfaceTexture = SurfaceTexture(handle.textureId)
                                val surfaceConfig = r as SurfaceConfig
                                // The buffer size is set before the Surface is built on this
                                // texture; a 1920x1080 config, for example, gives producer buffers
                                // of that size.
                                surfaceTexture.setDefaultBufferSize(
                                    surfaceConfig.size.getWidth(),
                                    surfaceConfig.size.getHeight()
                                )
                                val surface = Surface(surfaceTexture)
                                val listenerDispatcher = ListenerDispatcher(16, textureRenderer2, surfaceConfig)
                                val context2: Context = textureRenderer2.context
                                surfaceConfig.register(context2, listenerDispatcher)
                                surfaceConfig.attach(surface, context2, SurfaceFrameListener(textureRenderer2, surfaceConfig, surfaceTexture, surface))
                                // In this two-argument form of the Android API, the frame callback
                                // goes to textureRenderer2 and is delivered through the Handler
                                // passed as the second argument.
                                surfaceTexture.setOnFrameAvailableListener(textureRenderer2, textureRenderer2.listener)
                            }
                            18 -> {
                                val deferrableSurface: DeferrableSurface = r as DeferrableSurface
                                val str = target as String
                                val future = deferrableSurface.terminationFuture
                                try {
                                    // get() blocks the running thread until the termination future
                                    // completes, either normally or with a failure.
                                    future.get()
                                    // On normal termination, the shared termination counter is
                                    // decremented and its new value is logged with the current
                                    // sequence value.
                                    deferrableSurface.logState(DeferrableSurface.terminationCounter.decrementAndGet(), DeferrableSurface.sequence.get(), "Surface terminated")
                                } catch (e2: Exception) {
                                    // target holds the caller's stack-trace text and is used only
                                    // in this log line.
                                    TimberUtil.logError("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + str)
                                    synchronized(deferrableSurface.lock) {
                                        val format = String.format(
                                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                            deferrableSurface,
                                            deferrableSurface.closed,
                                            deferrableSurface.useCount
                                        )
                                        // The exception is built and thrown while the surface's
                                        // lock is held, so closed and useCount are read together
                                        // as one snapshot.
                                        throw IllegalArgumentException(format, e2)
                                    }
                                }
                            }
                            else -> {
                                // Fourth level of dispatch: codes 20-28 are handled here, and any
                                // other value, such as 29 or -1, reaches the final else and is run
                                // as the FirestoreClient call.
                                when (type) {
                                    20 -> DtbOmSdkSessionManager.i(target as DtbOmSdkSessionManager, r as WebView)
                                    21 -> {
                                        val frameRenderer: FrameRenderer = target as FrameRenderer
                                        frameRenderer.count++
                                        val surfaceConfig2 = r as SurfaceConfig
                                        val handle2: DualGlHandle = frameRenderer.handle
                                        GlChecks.assertFlag(handle2.released as AtomicBoolean, true)
                                        GlChecks.assertThread(handle2.thread as Thread)
                                        val curatedIsFront: Boolean = surfaceConfig2.isFront
                                        // The front flag picks the primary texture id; any other
                                        // config uses the secondary id.
                                        val genTexture: Int = if (curatedIsFront) handle2.primaryTextureId else handle2.secondaryTextureId
                                        val surfaceTexture2 = SurfaceTexture(genTexture)
                                        surfaceTexture2.setDefaultBufferSize(surfaceConfig2.size.getWidth(), surfaceConfig2.size.getHeight())
                                        val surface2 = Surface(surfaceTexture2)
                                        surfaceConfig2.attach(
                                            surface2,
                                            frameRenderer.context,
                                            SurfaceReleaseConsumer(frameRenderer, surfaceTexture2, surface2)
                                        )
                                        // Only the secondary texture gets a frame-available
                                        // listener in this branch; a front config just stores the
                                        // texture in primaryTexture.
                                        if (curatedIsFront) {
                                            frameRenderer.primaryTexture = surfaceTexture2
                                        } else {
                                            frameRenderer.secondaryTexture = surfaceTexture2
                                            surfaceTexture2.setOnFrameAvailableListener(frameRenderer, frameRenderer.handler)
                                        }
                                    }
                                    22 -> {
                                        val frameRenderer2: FrameRenderer = target as FrameRenderer
                                        val context3: Context = frameRenderer2.context
                                        val surfaceRequest2 = r as SurfaceRequest
                                        // Works like branch 16, but for FrameRenderer and with
                                        // callback tag 2.
                                        val createSurface2: Surface = surfaceRequest2.createSurface(context3, SurfaceCallback(2, frameRenderer2, surfaceRequest2))
                                        frameRenderer2.handle.setSurface(createSurface2)
                                        frameRenderer2.surfaces.put(surfaceRequest2, createSurface2)
                                    }
                                    23 -> EGLCore.a(target as HashSet<RendererError>, r as RendererError)
                                    24 -> EGLCore.b(target as LinkedList<RendererSetupErrorListener>, r as RendererSetupErrorListener)
                                    25 -> {
                                        val eventRepository: EventRepository = target as EventRepository
                                        val eventMessage = r as EventMessage
                                        try {
                                            // When m is false, nothing is processed and only the
                                            // sdk_disabled entry is reported.
                                            if (eventRepository.m) {
                                                val locale = Locale.US
                                                SdkLogger.logDebug("EventRepository: processMessage: eventName: " + eventMessage.eventName())
                                                // An empty destination map is replaced by one
                                                // containing only "All" = true, so the following
                                                // containsKey check then finds "All" and skips the
                                                // copy.
                                                if (eventMessage.destinations().size == 0) {
                                                    val defaultOptions = OptionsTy.instance
                                                    val destinations = HashMap<String, Any>()
                                                    destinations["All"] = true
                                                    eventMessage.setDestinations(destinations)
                                                }
                                                // If "All" is missing, "All" = true is added to a
                                                // copy of the existing destination map.
                                                // Any other entries are kept, not dropped.
                                                if (!eventMessage.destinations().containsKey("All")) {
                                                    val destinations = HashMap<String, Any>(eventMessage.destinations())
                                                    destinations["All"] = true
                                                    eventMessage.setDestinations(destinations)
                                                }
                                                val defaultOptions = OptionsTy.instance
                                                // process runs after the destinations are normalized
                                                // and before serialization, so any change it makes
                                                // to the message is included in the JSON.
                                                eventRepository.k.process(eventMessage)
                                                val eventJson = EventSerializer.serialize(eventMessage)
                                                if (eventJson == null) {
                                                    SdkLogger.logWarn("EventRepository: processMessage: eventJson is null after serialization")
                                                } else if (com.rudderstack.android.sdk.core.util.a.g(eventJson) > 32768) {
                                                    com.rudderstack.android.sdk.core.c.e(1, Collections.singletonMap("type", "msg_size_invalid"))
                                                    SdkLogger.logWarn("EventRepository: processMessage: Event size exceeds the maximum permitted event size(32768)")
                                                } else {
                                                    SdkLogger.logInfo("EventRepository: processMessage: message: $eventJson")
                                                    // MessageCallback receives both the original message
                                                    // and o, so the callback can relate the result back
                                                    // to this event.
                                                    eventRepository.d.send(eventJson, MessageCallback(eventMessage, eventRepository.o))
                                                }
                                            } else {
                                                com.rudderstack.android.sdk.core.c.e(1, Collections.singletonMap("type", "sdk_disabled"))
                                            }
                                        } catch (e3: Exception) {
                                            SdkLogger.logWarn(e3.message)
                                            com.rudderstack.android.sdk.core.c.g(e3)
                                        }
                                    }
                                    26 -> ExponentialBackoff.a(target as ExponentialBackoff, r as Runnable)
                                    27 -> FilePreferences.a(target as FilePreferences, r as HashMap<String?, Any>)
                                    28 -> FirebaseFirestore.a(target as FirebaseFirestore, r as TaskCompletionSource<Void>)
                                    else -> FirestoreClient.s(target as FirestoreClient, r as TaskCompletionSource<Void>)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
