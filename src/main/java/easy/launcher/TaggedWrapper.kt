package easy.launcher

import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.hardware.camera2.CaptureResult
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.util.Log
import android.view.ContentInfo
import androidx.activity.result.ActivityResult
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import com.google.android.gms.tasks.OnSuccessListener
import freemarker.template.TemplateException
import java.io.PrintStream
import java.io.Serializable
import java.lang.reflect.Type
import java.security.Security
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import org.bouncycastle.jce.provider.BouncyCastleProvider
import retrofit2.HttpException

/**
 * Behaviour depends on tag and target. Each method casts target to the type it needs, so calling
 * it on a wrapper holding another target throws ClassCastException.
 */
internal class TaggedWrapper : Flingable, TimestampSource, RegionDecoder, GridSpans, ContentBuilder, DiagnosticSink, TextChangeListener, ActivityResultCallback, SnappingAnimator, CompleterCallback, CaptureMetadata, NativeAdEventSink, ExtrasSetter, OnSuccessListener<Any>, FailureListener, GridNavigator, LifecycleMarker, CursorSource {

    /**
     * The target is derived from the tag by createTarget.
     */
    constructor(tag: Int) {
        this.tag = tag
        target = createTarget(tag)
    }

    // Leaves the target unset.
    constructor(tag: Int, withoutTarget: Boolean) {
        this.tag = tag
    }

    constructor(target: Any, tag: Int) {
        this.tag = tag
        this.target = target
    }

    /**
     * The clip data goes into a content builder under tag 8, which the builder methods below cast
     * back.
     */
    constructor(data: ClipData, flags: Int) : this(ContentInfoHelper.create(data, flags), 8)
    /**
     * Only the capture result is kept as target, under tag 5.
     */
    constructor(captureSource: CaptureSource, captureResult: CaptureResult) : this(captureResult, 5)

    val tag: Int
    var target: Any? = null

    companion object {
        /**
         * Uses tag 1, the only tag for which toString returns "Bradford".
         */
        val BRADFORD: TaggedWrapper = TaggedWrapper(
            floatArrayOf(
                0.8951f, -0.7502f, 0.0389f,
                0.2664f, 1.7135f, -0.0685f,
                -0.1614f, 0.0367f, 1.0296f
            ), 1
        )

        /**
         * Written only under the class lock in createTarget. Volatile lets later readers see the
         * published instance.
         */
        @Volatile
        var bouncyCastleProvider: BouncyCastleProvider? = null

        /**
         * Tags 10, 13 and 17 get fixed targets. Every other tag gets a BouncyCastle provider.
         */
        private fun createTarget(tag: Int): Any? {
            return when (tag) {
                10 -> Defaults.DEFAULT
                // A fresh one-element array for each wrapper, never shared.
                13 -> IntArray(1)
                17 -> ServiceRegistry.get(ExtraCroppingQuirk::class.java)
                // Reuses the registered "BC" provider, or a shared fallback instance.
                else -> synchronized(TaggedWrapper::class.java) {
                    val provider = Security.getProvider("BC")
                    // A provider registered as "BC" that is not a BouncyCastleProvider is passed
                    // over for the fallback.
                    if (provider is BouncyCastleProvider) {
                        provider
                    } else {
                        val currentProvider = bouncyCastleProvider
                        if (currentProvider != null) {
                            currentProvider
                        } else {
                            BouncyCastleProvider().also { bouncyCastleProvider = it }
                        }
                    }
                }
            }
        }
    }

    override fun stopFling() {
        (target as NestedScrollView).d.abortAnimation()
    }

    fun getGridState(): ImageViewerHolder {
        val gridState = (target as androidx.compose.foundation.lazy.grid.f).g()
        return ImageViewerHolder(gridState, 24)
    }

    fun scaleMatrix(scale: Float, focusX: Float, focusY: Float) {
        val zoomState = target as ZoomState
        // Zooming in is allowed only below maxScale, and zooming out only above minScale. At
        // current 3 with max 3, a 1.2 step is ignored but 0.8 is applied. A scale of exactly 1
        // passes only strictly between the limits.
        if ((zoomState.currentScale() < zoomState.maxScale || scale < 1.0f) && (zoomState.currentScale() > zoomState.minScale || scale > 1.0f)) {
            zoomState.matrix.postScale(scale, scale, focusX, focusY)
            zoomState.refresh()
        }
    }

    override fun getSpanSize(position: Int): Int {
        // The pair's second element is the position local to the pair's first. Non-SpanProvider
        // entries answer 0.
        val pair = (target as SponsoredPostActivity).concatAdapter().c(position)
        val viewModel = pair.first
        val localPosition = pair.second as Int
        return if (viewModel is SpanProvider) viewModel.getSpanSize(localPosition) else 0
    }

    override fun afterTextChanged(s: Editable?) {
        val viewModel = target as SearchViewModel
        var query: String? = s.toString().trim()
        val queryState = viewModel.queryState
        val current = queryState.getValue() as SearchQuery?
        // An unchanged query is not pushed again.
        if (query == current?.query) {
            query = null
        }
        if (query != null) {
            // The new query replaces only an existing SearchQuery. When the state holds none, it
            // is set to null instead.
            queryState.setValue(if (queryState.getValue() as SearchQuery? != null) SearchQuery(query) else null)
        }
    }

    override fun decodeRegion2(rect: Rect, options: BitmapFactory.Options): Bitmap? {
        return (target as BitmapRegionDecoder).decodeRegion(rect, options)
    }

    override fun build(): ValueWrapper3 {
        return ValueWrapper3(EventHandler((target as ContentInfo.Builder).build()))
    }

    override fun onEvent(id: Int, data: Serializable?) {
        val name = when (id) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only ids 6, 7 and 8 log at error level. For them, data must be a Throwable or null, or
        // the cast throws. Unknown ids log an empty message.
        if (id == 6 || id == 7 || id == 8) {
            Log.e("ProfileInstaller", name, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", name)
        }
        (target as ProfileInstallReceiver).setResultCode(id)
    }

    override fun setUri(uri: Uri?) {
        ContentInfoHelper.setUri(target as ContentInfo.Builder, uri)
    }

    override fun printError(t: Throwable) {
        val out = target as PrintStream
        // Template exceptions print in their own standard trace format.
        if (t is TemplateException) {
            t.printStandardStackTrace(out)
        } else {
            t.printStackTrace(out)
        }
    }

    override fun printNewLine() {
        (target as PrintStream).println()
    }

    override fun onFinished() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getHeight(): Int {
        return (target as BitmapRegionDecoder).height
    }

    override fun getTimestamp(): Long {
        // Returns -1 when the result carries no sensor timestamp.
        return (target as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP) ?: -1L
    }

    override fun getWidth(): Int {
        return (target as BitmapRegionDecoder).width
    }

    override fun printText(text: String) {
        (target as PrintStream).print(text)
    }

    override suspend fun animateSnapping(
        state: ScrollState,
        initialVelocity: Float,
        density: Float,
        onRemainingScrollOffsetUpdate: (Float) -> Unit
    ): SnapResult {
        val result = androidx.compose.foundation.gestures.snapping.b.a(
            state,
            initialVelocity,
            Preconditions2.e(0.0f, density, 28),
            target as SnapperState,
            onRemainingScrollOffsetUpdate
        )
        return result
    }

    override fun getCaptureResult(): CaptureResult {
        return target as CaptureResult
    }

    override fun getType(): Type {
        return target as Type
    }

    override fun getAfState(): CameraCaptureMetaData.AfState {
        // A missing key gives UNKNOWN. An unlisted value is logged, then also gives UNKNOWN.
        val afState = (target as CaptureResult).get(CaptureResult.CONTROL_AF_STATE) ?: return CameraCaptureMetaData.AfState.UNKNOWN
        return when (afState) {
            CaptureResult.CONTROL_AF_STATE_INACTIVE -> CameraCaptureMetaData.AfState.INACTIVE
            // Passive and active scans both report SCANNING.
            CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN, CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN -> CameraCaptureMetaData.AfState.SCANNING
            CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED -> CameraCaptureMetaData.AfState.PASSIVE_FOCUSED
            CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED -> CameraCaptureMetaData.AfState.PASSIVE_NOT_FOCUSED
            CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED -> CameraCaptureMetaData.AfState.LOCKED_FOCUSED
            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> CameraCaptureMetaData.AfState.LOCKED_NOT_FOCUSED
            else -> {
                CameraLogger.w("C2CameraCaptureResult", "Undefined af state: $afState")
                CameraCaptureMetaData.AfState.UNKNOWN
            }
        }
    }

    override fun scheduleDispatch(obj: MenuBuilder, callback: DispatchCallback) {
        val dispatchQueue = target as DispatchQueue
        // A null token clears every pending callback, not only those for obj.
        dispatchQueue.handler.removeCallbacksAndMessages(null)
        val list = dispatchQueue.entries
        var index = -1
        for (i in list.indices) {
            // Matched by identity, not equals. When obj is absent, nothing is posted.
            if (obj === list[i].key) {
                index = i
                break
            }
        }
        if (index != -1) {
            // Hand over to the following entry after a short delay.
            val nextMapEntry = if (index + 1 < list.size) list[index + 1] else null
            val runnable = DispatchRunnable(1, this, nextMapEntry, callback, obj)
            // Posting with obj as token lets cancelDispatch(obj) remove it. At uptime 1000 it runs
            // at 1200.
            dispatchQueue.handler.postAtTime(
                runnable,
                obj,
                SystemClock.uptimeMillis() + 200L
            )
        }
    }

    override fun getSpanIndex(position: Int): Int {
        val pair = (target as SponsoredPostActivity).concatAdapter().c(position)
        val viewModel = pair.first
        val localPosition = pair.second as Int
        return if (viewModel is SpanProvider) viewModel.getSpanIndex(localPosition) else 0
    }

    override fun setFutureResult(completer: androidx.concurrent.futures.b): Any {
        val futureHolder = target as FutureHolder
        // A second call throws IllegalStateException, leaving the first completer in place.
        Preconditions.checkState(futureHolder.future == null, "The result can only set once!")
        futureHolder.future = completer
        return "ListFuture[$this]"
    }

    override fun onActivityResult(value: Any?) {
        val result = value as ActivityResult
        val fragmentManager = target as androidx.fragment.app.a0
        // Takes the most recent pending launch. It is removed even when no fragment matches it.
        val pendingResult = fragmentManager.G.pollLast() as PendingLaunch?
        if (pendingResult == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
        } else {
            val who = pendingResult.who
            val frag = fragmentManager.c.c(who)
            if (frag == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            } else {
                val targetRequestCode = pendingResult.requestCode
                frag.onActivityResult(targetRequestCode, result.a, result.b)
            }
        }
    }

    override fun onFailure(e: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(e))
    }

    override fun onSuccess(obj: Any?) {
        (target as (Any?) -> Unit).invoke(obj)
    }

    override fun getAwbState(): CameraCaptureMetaData.AwbState {
        // A missing key gives UNKNOWN. An unlisted value is logged, then also gives UNKNOWN.
        val awbState = (target as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE) ?: return CameraCaptureMetaData.AwbState.UNKNOWN
        return when (awbState) {
            CaptureResult.CONTROL_AWB_STATE_INACTIVE -> CameraCaptureMetaData.AwbState.INACTIVE
            CaptureResult.CONTROL_AWB_STATE_SEARCHING -> CameraCaptureMetaData.AwbState.METERING
            CaptureResult.CONTROL_AWB_STATE_LOCKED -> CameraCaptureMetaData.AwbState.LOCKED
            CaptureResult.CONTROL_AWB_STATE_CONVERGED -> CameraCaptureMetaData.AwbState.CONVERGED
            else -> {
                CameraLogger.w("C2CameraCaptureResult", "Undefined awb state: $awbState")
                CameraCaptureMetaData.AwbState.UNKNOWN
            }
        }
    }

    /**
     * The holder is registered with the source, wrapped under tag 7, before being returned.
     */
    override fun attachCompleter(source: CompleterSource): CompletableHolder {
        val completableHolder = CompletableHolder(source)
        source.register(ImageViewerHolder(completableHolder, 7))
        return completableHolder
    }

    override fun printLine(line: String) {
        (target as PrintStream).println(line)
    }

    override fun getSpanGroup(position: Int): Int {
        val pair = (target as SponsoredPostActivity).concatAdapter().c(position)
        val viewModel = pair.first
        val localPosition = pair.second as Int
        return if (viewModel is SpanProvider) viewModel.getSpanGroup(localPosition) else 0
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun setFlags(i: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, i)
    }

    override fun toString(): String {
        return when (tag) {
            // Every other tag uses the default identity string.
            1 -> "Bradford"
            else -> super.toString()
        }
    }

    override fun getAeState(): CameraCaptureMetaData.AeState {
        // SEARCHING covers both searching and precapture. A missing key or unlisted value gives
        // UNKNOWN.
        val aeState = (target as CaptureResult).get(CaptureResult.CONTROL_AE_STATE) ?: return CameraCaptureMetaData.AeState.UNKNOWN
        return when (aeState) {
            CaptureResult.CONTROL_AE_STATE_INACTIVE -> CameraCaptureMetaData.AeState.INACTIVE
            CaptureResult.CONTROL_AE_STATE_SEARCHING, CaptureResult.CONTROL_AE_STATE_PRECAPTURE -> CameraCaptureMetaData.AeState.SEARCHING
            CaptureResult.CONTROL_AE_STATE_CONVERGED -> CameraCaptureMetaData.AeState.CONVERGED
            CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED -> CameraCaptureMetaData.AeState.FLASH_REQUIRED
            CaptureResult.CONTROL_AE_STATE_LOCKED -> CameraCaptureMetaData.AeState.LOCKED
            else -> {
                CameraLogger.w("C2CameraCaptureResult", "Undefined ae state: $aeState")
                CameraCaptureMetaData.AeState.UNKNOWN
            }
        }
    }

    override fun getSpanCount(position: Int): Int {
        val pair = (target as SponsoredPostActivity).concatAdapter().c(position)
        val viewModel = pair.first
        val localPosition = pair.second as Int
        return if (viewModel is SpanProvider) viewModel.getSpanCount(localPosition) else 0
    }

    override fun getScrollFactor(): Float {
        // Negated, so the factor's sign is inverted for callers.
        return -(target as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun flingBy(velocityY: Float): Boolean {
        // A zero velocity leaves any running fling untouched and reports false.
        if (velocityY == 0.0f) {
            return false
        }
        // Any running fling is aborted before the new one starts.
        stopFling()
        (target as NestedScrollView).e(velocityY.toInt())
        return true
    }

    /**
     * Removes only callbacks posted with obj as token. Other entries stay scheduled.
     */
    override fun cancelDispatch(obj: MenuBuilder, callback: DispatchCallback) {
        (target as DispatchQueue).handler.removeCallbacksAndMessages(obj)
    }

    override fun onTaskComplete(call: TaskCompleter, response: ApiResult) {
        val continuation = target as CancellableContinuation<Any?>
        // A successful response resumes with its body, which may be null. Any other response
        // resumes with an HttpException.
        if (response.rawResponse.isSuccessful) {
            continuation.resumeWith(Result.success(response.body))
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }
}
