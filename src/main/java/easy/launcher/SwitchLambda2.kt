/*
 * One function object dispatches on `branch` to unrelated jobs, reading `captured`, `extra` and
 * the argument as whatever types that branch expects. The jobs are filling lazy lists for scan
 * categories and sponsored posts, handling a scanned barcode, copying one preference into a map,
 * forwarding weather rows to DAO adapters, configuring a raster tile source, and rebuilding the
 * weather map layers. Every branch casts unchecked, so a wrong combination throws
 * ClassCastException only at invoke time. The map-layer branch builds SwitchLambda2(12, layer,
 * timestamp) itself to configure its source, and any branch number not listed runs that map-layer
 * code.
 */
package easy.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.sqlite.SQLiteConnection
import com.ralvolia.core.ads.activity.AdsProvider
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.weather.database.dao.WeatherDaoImpl
import com.ralvolia.core.weather.database.model.location.WeatherLocationActive
import com.ralvolia.core.weather.database.model.location.WeatherLocationPartial
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.ralvolia.feature.search2.ui.posts.`SponsoredPostsActivity$onCreate$1$2$1$1$2$invoke$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$1`
import com.ralvolia.feature.search2.ui.posts.`SponsoredPostsActivity$onCreate$1$2$1$1$2$invoke$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$2`
import com.ralvolia.feature.search2.ui.posts.`SponsoredPostsActivity$onCreate$1$2$1$1$2$invoke$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$3`
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.RasterLayerDsl
import com.mapbox.maps.extension.style.layers.generated.rasterLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.RasterSource
import com.mapbox.maps.extension.style.sources.generated.rasterSource
import easy.launcher.qrscanner.ScannerResultActivity
import easy.launcher.qrscanner.fragment.main.MainScreenActions
import easy.launcher.qrscanner.fragment.main.ScannerFragment
import easy.launcher.settings.SettingsActivity
import easy.launcher.weather.WeatherMapActivity
import easy.launcher.weather.model.MapLayer
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The branch number alone decides what `captured`, `extra` and the argument must be, and an
 * instance always runs the same branch.
 */
class SwitchLambda2(
    val branch: Int,
    val captured: Any?,
    val extra: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        when (branch) {
            1 -> {
                val scope = p as LazyListScope
                // Branch 1 gives each category a header item keyed by its title, then one row per
                // scan type keyed "type_" plus the enum name. Lazy list keys must be unique, so
                // two categories with the same title, or a type repeated anywhere, would collide.
                val items = captured as List<ScanCategory>
                for (category in items) {
                    ComposableBridge.item(
                        scope,
                        category.title,
                        androidx.compose.runtime.internal.composableLambdaInstance(2034576006, true, ComposableItemLambda(category, 7))
                    )
                    for (item in category.items as List<ScanTypeItem>) {
                        val key = "type_" + item.type.name
                        val viewModel = extra as MainScreenActions
                        ComposableBridge.item(
                            scope,
                            key,
                            androidx.compose.runtime.internal.composableLambdaInstance(-1775354514, true, ComposableRowLambda(10, item, viewModel))
                        )
                    }
                }
                return kotlin.Unit
            }
            3 -> {
                // In branch 3, the argument is the barcode id that ends up in the "barcode_id"
                // extra of ScannerResultActivity.
                val fragment = captured as ScannerFragment
                val barcode = extra as ScannedBarcode
                val barcodeId = p as Long
                val feedback = fragment.feedback
                if (feedback != null) {
                    // playFeedback runs while holding the feedback object's monitor, so it cannot
                    // interleave with other code synchronized on the same object.
                    synchronized(feedback) {
                        feedback.playFeedback()
                    }
                }
                fragment.binding?.barcodeView?.pause()
                val tracker = Analytics.logger
                val params = LinkedHashMap<String, Any?>()
                params["format"] = barcode.format
                params["type"] = barcode.type
                tracker.trackEvent("barcode_scanned", params)
                val adsManager = AdsProvider.adsManager
                // When an app-open ad is ready for this activity's placement, the ad is shown and
                // OpenResultAfterAdCallback receives the fragment and id. Otherwise
                // ScannerResultActivity starts at once with the id as "barcode_id".
                if (adsManager.appOpenAd().isReady(
                        fragment.getString(R.string.admob_app_open),
                        AdPlacement.of(fragment.requireActivity())
                    )
                ) {
                    adsManager.appOpenAd().show(
                        fragment.requireActivity(),
                        fragment.getString(R.string.admob_app_open),
                        AdPlacement.of(fragment.requireActivity()),
                        OpenResultAfterAdCallback(fragment, barcodeId)
                    )
                } else {
                    val context: Context = fragment.requireActivity()
                    val intent = Intent(context, ScannerResultActivity::class.java).setData(null)
                    val bundle = Bundle()
                    bundle.putLong("barcode_id", barcodeId)
                    context.startActivity(intent.putExtras(bundle))
                }
                return kotlin.Unit
            }
            5 -> {
                // Branch 5 fills a two-entry map. "key" is the captured key, or "" when it is
                // null. "value" is the stored value's toString, or "" when the key is absent, its
                // value is null, or reading the preferences throws.
                val settingsActivity = extra as SettingsActivity
                val items = p as MutableMap<String, String>
                val key = captured as String?
                items["key"] = key ?: ""
                val value = runCatching {
                    settingsActivity.workspacePreferences().preferences.all[key]?.toString()
                }.getOrNull()
                items["value"] = value ?: ""
                return kotlin.Unit
            }
            6 -> {
                val scope = p as LazyListScope
                // Branch 6 adds nothing when there are no posts. Otherwise the order is: first
                // post, "native_ad_0", then the rest in groups of five. With 12 posts that gives
                // post 1, native_ad_0, posts 2–6, native_ad_1, posts 7–11, native_ad_2, post 12,
                // native_ad_3, so even a partial last group gets an ad.
                val posts = (captured as SponsoredPostsUiState).posts
                val first = posts.firstOrNull() as SponsoredPost? ?: return kotlin.Unit
                val sponsoredPostsActivity = extra as SponsoredPostsActivity
                ComposableBridge.item(
                    scope,
                    first.uid,
                    androidx.compose.runtime.internal.composableLambdaInstance(-313422593, true, ComposableRowLambda(12, first, sponsoredPostsActivity))
                )
                ComposableBridge.item(
                    scope,
                    "native_ad_0",
                    androidx.compose.runtime.internal.composableLambdaInstance(-1276926296, true, ComposableItemLambda(sponsoredPostsActivity, 10))
                )
                // The first post exists at this point, so the range starts at 1 and is empty when
                // there was only one post.
                val others = posts.subList(1, posts.size)
                // Posts after the first are shown in groups of five, each followed by a native ad
                others.chunked(5).forEachIndexed { index, chunk ->
                    val itemKey = ItemKeyLambda(3)
                    val size = chunk.size
                    // The key, content-type and content lambdas all index into the same chunk, so
                    // each group's items are resolved within that group of at most five.
                    val key = `SponsoredPostsActivity$onCreate$1$2$1$1$2$invoke$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$1`(itemKey, chunk)
                    val contentType = `SponsoredPostsActivity$onCreate$1$2$1$1$2$invoke$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$2`(chunk)
                    val itemContent = `SponsoredPostsActivity$onCreate$1$2$1$1$2$invoke$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$3`(chunk, sponsoredPostsActivity)
                    val content = androidx.compose.runtime.internal.composableLambdaInstance(-1091073711, true, itemContent)
                    val listContent = scope
                    ComposableBridge.items(listContent, size, key, contentType, content)
                    ComposableBridge.item(
                        listContent,
                        "native_ad_" + (index + 1),
                        androidx.compose.runtime.internal.composableLambdaInstance(-1032355738, true, AdSlotContent(sponsoredPostsActivity, index, 4))
                    )
                }
                return kotlin.Unit
            }
            // Branches 9 to 11 pass the connection and entity to one of the DAO's adapters and
            // return whatever that adapter returns.
            9 -> return (captured as WeatherDaoImpl).activeLocationAdapter.handle(p as SQLiteConnection, extra as WeatherLocationActive)
            10 -> return (captured as WeatherDaoImpl).partialLocationAdapter.handle(p as SQLiteConnection, extra as WeatherLocationPartial)
            11 -> return (captured as WeatherDaoImpl).currentWeatherAdapter.insert(p as SQLiteConnection, extra as CurrentWeatherEntity)
            12 -> {
                val builder = p as RasterSource.Builder
                // Branch 12 configures a raster source with zoom 3 to 8, 256-pixel tiles, no
                // minimum update interval, volatile tiles, and one tile URL from the layer for the
                // timestamp string in `extra`.
                builder.minzoom(3)
                builder.maxzoom(8)
                builder.minimumTileUpdateInterval(0.0)
                builder.prefetchZoomDelta(1)
                builder.volatile(true)
                builder.tiles(listOf((captured as MapLayer).getTileUrl(extra as String)))
                builder.tileSize(256)
                return kotlin.Unit
            }
            else -> {
                // Every layer whose id starts with "layer_" and every source whose id starts with
                // "source_" is removed first. These are the prefixes used below, so rerunning
                // replaces the weather layers instead of stacking them. Layers go before sources
                // because the layers reference the sources.
                val style = p as Style
                val weatherMapActivity = captured as WeatherMapActivity
                val styleLayers = style.styleLayers
                styleLayers.forEach { layer ->
                    if (layer.id.startsWith("layer_")) {
                        style.removeStyleLayer(layer.id)
                        Timber.Forest.d("removeMapLayers: removed layer=${layer.id}")
                    }
                }
                val styleSources = style.styleSources
                styleSources.forEach { source ->
                    if (source.id.startsWith("source_")) {
                        style.removeStyleSource(source.id)
                        Timber.Forest.d("removeMapLayers: removed source=${source.id}")
                    }
                }
                val mapLayer = extra as MapLayer
                val hCount = mapLayer.historyMinutes
                val fCount: SimpleDateFormat = weatherMapActivity.tileTimeFormat
                // A layer with neither history nor future minutes gets a single source and layer
                // named after it, using the current time formatted by tileTimeFormat. The timeline
                // is then hidden, since 8 is View.GONE.
                if (hCount <= 0 && mapLayer.futureMinutes <= 0) {
                    Timber.Forest.d("addStaticMapLayer: layer=" + mapLayer)
                    val sourceId = "source_$mapLayer"
                    val layerId = "layer_$mapLayer"
                    val timestamp = fCount.format(Date())
                    style.addSource(
                        rasterSource(sourceId, SwitchLambda2(12, mapLayer, timestamp) as RasterSource.Builder.() -> Unit)
                    )
                    // The weather layer is inserted beneath the style's "waterway-label" layer,
                    // which keeps that layer drawn above it.
                    style.addLayerBelow(
                        rasterLayer(layerId, sourceId, LayerStyleLambda(weatherMapActivity, 1) as RasterLayerDsl.() -> Unit),
                        "waterway-label"
                    )
                    weatherMapActivity.binding?.timelineContainer?.visibility = 8
                } else {
                    Timber.Forest.d("addAnimatedMapLayer: layer=" + mapLayer)
                    val layerWrappers = weatherMapActivity.animatedLayers
                    layerWrappers.clear()
                    val other = mapLayer.historyMinutes
                    val futureHistoryMinutes = mapLayer.futureMinutes
                    // Round the current time down to a whole 10 minutes
                    val date = Calendar.getInstance()
                    // Calendar fields 12, 13 and 14 are MINUTE, SECOND and MILLISECOND, so
                    // 14:37:25.500 becomes 14:30:00.000.
                    date.add(12, -((date.get(12) % 10)))
                    date.set(13, 0)
                    date.set(14, 0)
                    // Start and end lie historyMinutes before and futureMinutes after the rounded
                    // time. For example, 60 and 30 at 14:30 give 13:30 and 15:00.
                    val startTimestamp = Calendar.getInstance().apply {
                        timeInMillis = date.timeInMillis
                        add(12, -other)
                    }
                    val endTimestamp = Calendar.getInstance().apply {
                        timeInMillis = date.timeInMillis
                        add(12, futureHistoryMinutes)
                    }
                    // "Now" is kept as a number in the same tileTimeFormat form as the frames, so
                    // frames compare to it directly. The format must produce only digits, or
                    // toLong throws.
                    val longValue = fCount.format(date.timeInMillis).toLong()
                    Timber.Forest.d(
                        "start=" + startTimestamp.timeInMillis + ", now=" + longValue + ", end=" + endTimestamp.timeInMillis)
                    // The range includes both ends in 10-minute steps, so the 13:30–15:00 example
                    // yields 10 frame times.
                    val timestampRange = (LongRange(startTimestamp.timeInMillis, endTimestamp.timeInMillis) step
                        TimeUnit.MINUTES.toMillis(10)).toList()
                    val formattedTimestamps = timestampRange.map { fCount.format(it).toLong() }
                    formattedTimestamps.forEachIndexed { index, timestamp ->
                        val value: Boolean
                        val value2: Long = timestamp.toLong()
                        value = value2 == longValue
                        var mapLayer2: MapLayer? = mapLayer
                        // Frames after now use futureLayer when the layer has one; otherwise, and
                        // for past and current frames, the base layer's URL is used.
                        if (value2 > longValue) {
                            mapLayer2 = mapLayer.futureLayer
                        }
                        Timber.Forest.d("mapLayer=" + mapLayer2 + ", timestamp=" + value2 + ", isNow=" + value)
                        val styleDate = if (mapLayer2 != null) mapLayer2.getTileUrl(
                            value2.toString()) else null
                        val styleDate2 = styleDate ?: mapLayer.getTileUrl(value2.toString())
                        // Sources and layers are named by frame index, matching the prefixes
                        // removed at the start.
                        val sourceId = "source_$index"
                        style.addSource(
                            rasterSource(sourceId, StringCaptureLambda(styleDate2, 21) as RasterSource.Builder.() -> Unit)
                        )
                        val frameLayer = rasterLayer(
                            "layer_$index",
                            sourceId,
                            FrameVisibilityConfig(value) as RasterLayerDsl.() -> Unit
                        )
                        style.addLayerBelow(frameLayer, "waterway-label")
                        formattedTimestamps.size
                        // Each frame is appended to animatedLayers, which was cleared above, so
                        // list position equals frame index. The frame equal to now becomes
                        // currentFrame; if none matches, currentFrame keeps its earlier value.
                        layerWrappers.add(AnimatedLayerFrame(index, value2, longValue, frameLayer))
                        if (value) {
                            weatherMapActivity.currentFrame = layerWrappers.last() as AnimatedLayerFrame
                        }
                    }
                    val seekBar = weatherMapActivity.binding
                    seekBar?.timelineSeekBar?.setMin(0.0f)
                    val seekBar2 = weatherMapActivity.binding
                    // The seek bar spans 0 to frames minus one with one tick per frame, so
                    // position i refers to animatedLayers[i]. The timeline is then shown, since 0
                    // is View.VISIBLE.
                    seekBar2?.timelineSeekBar?.setMax((layerWrappers.size - 1).toFloat())
                    val seekBar3 = weatherMapActivity.binding
                    seekBar3?.timelineSeekBar?.setTickCount(layerWrappers.size)
                    weatherMapActivity.showCurrentFrame()
                    val seekBar4 = weatherMapActivity.binding
                    seekBar4?.timelineContainer?.visibility = 0
                }
                return kotlin.Unit
            }
        }
    }
}
