package easy.launcher.weather

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Style
import easy.launcher.ActivityWeatherMapBinding
import easy.launcher.AnimatedLayerFrame
import easy.launcher.BaseEntityAdapter
import easy.launcher.LayerCommand
import easy.launcher.LocationHelper
import easy.launcher.MultiCallback
import easy.launcher.R
import easy.launcher.StyleLoadedListener
import easy.launcher.SwitchLambda2
import easy.launcher.WeatherMapClickListener
import easy.launcher.weather.model.MapLayer
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The weather radar map: layer groups to choose from, the chosen group's layers, my location, zoom
 * and the animation of a layer's frames over time.
 */
class WeatherMapActivity : AppCompatActivity() {
    @JvmField
    var binding: ActivityWeatherMapBinding? = null

    /** The layers of the chosen group. */
    @JvmField
    var layerAdapter: BaseEntityAdapter? = null

    /** The layer shown on the map, once the style has loaded. */
    @JvmField
    var shownLayer: MapLayer? = null

    /** Tile times as digits only (UTC, to the minute), which the frames also compare as numbers. */
    @JvmField
    val tileTimeFormat = SimpleDateFormat("yyyyMMddHHmm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** The frames of the shown animated layer, oldest first. */
    @JvmField
    val animatedLayers: MutableList<AnimatedLayerFrame> = ArrayList()

    /** The frame the map shows. */
    @JvmField
    var currentFrame: AnimatedLayerFrame? = null

    /** The frame shown on the map, and those shown before it. */
    @JvmField
    var currentLayer: AnimatedLayerFrame? = null

    @JvmField
    val previousLayers: MutableList<AnimatedLayerFrame> = ArrayList()

    /** True while one frame fades into the next. */
    @JvmField
    var isAnimating = false

    /** True while the frames play. */
    @JvmField
    var isPlaying = false

    @JvmField
    var animationTick: Runnable? = null

    @JvmField
    val animationHandler = Handler(Looper.getMainLooper())

    lateinit var locationHelper: LocationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val views = ActivityWeatherMapBinding.inflate(layoutInflater)
        binding = views
        setContentView(views.root)
        locationHelper = LocationHelper(this, null) { WeatherMapClickListener(this, 0).onClick(views.myLocationButton) }

        layerAdapter = BaseEntityAdapter(this)
        views.mapLayersList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        views.mapLayersList.adapter = layerAdapter
        // Each group chip carries its layers.
        views.mapLayerGroupsChipGroup.findViewById<android.view.View>(R.id.map_layer_group_radar).tag = listOf(MapLayer.PAST_RADAR)
        views.mapLayerGroupsChipGroup.findViewById<android.view.View>(R.id.map_layer_group_clouds).tag = listOf(MapLayer.CLOUDS)
        views.mapLayerGroupsChipGroup.findViewById<android.view.View>(R.id.map_layer_group_temperature).tag = listOf(MapLayer.TEMPERATURE)
        // The radar group, whose past radar shows first, starts chosen.
        views.mapLayerGroupsChipGroup.setOnCheckedStateChangeListener(MultiCallback(this, 0))
        views.mapLayerGroupsChipGroup.check(R.id.map_layer_group_radar)

        views.myLocationButton.setOnClickListener(WeatherMapClickListener(this, 0))
        views.zoomInButton.setOnClickListener(WeatherMapClickListener(this, 1))
        views.zoomOutButton.setOnClickListener(WeatherMapClickListener(this, 2))
        views.playPauseButton.setOnClickListener(WeatherMapClickListener(this, 3))

        val map = views.mapView.getMapboxMap()
        map.setCamera(CameraOptions.Builder().zoom(DEFAULT_ZOOM).build())
        // The past radar shows once the style has loaded.
        map.loadStyleUri(Style.MAPBOX_STREETS, StyleLoadedListener(this, 2))
    }

    override fun onDestroy() {
        animationTick?.let { animationHandler.removeCallbacks(it) }
        super.onDestroy()
    }

    /** Shows the layer on the map in place of the one shown, with its timeline when it has frames. */
    fun showLayer(layer: MapLayer) {
        shownLayer = layer
        binding?.mapView?.getMapboxMap()?.getStyle { SwitchLambda2(13, this, layer).invoke(it) }
    }

    /** Shows the current frame's layer, hides the one shown before, and shows the frame's time. */
    fun showCurrentFrame() {
        val frame = currentFrame ?: return
        currentLayer?.takeIf { it !== frame }?.let { runCommand(LayerCommand(it.rasterLayer.layerId, 20)) }
        runCommand(LayerCommand(frame.rasterLayer.layerId, 21))
        currentLayer = frame
        binding?.timelineSeekBar?.progress = frame.index
        binding?.timelineTime?.text = runCatching { tileTimeFormat.parse(frame.time.toString()) }.getOrNull()
            ?.let { java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(it) }
    }

    /** Runs the command on the map's style once it is loaded. */
    fun runCommand(command: LayerCommand) {
        binding?.mapView?.getMapboxMap()?.getStyle(command)
    }

    companion object {
        @JvmField
        var MAP_CODE = 0

        @JvmField
        var defaultLayerIndex = 0

        @JvmField
        var stability = 0

        /** The lowest zoom the weather tiles have. */
        private const val DEFAULT_ZOOM = 3.0
    }
}
