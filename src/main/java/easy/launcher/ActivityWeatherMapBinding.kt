/*
 * Holds the weather map screen's views, looked up by id once at inflation, so the screen reaches
 * the map, its layer controls and the playback timeline as fields; getRoot returns the inflated
 * layout.
 */
package easy.launcher

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.ChipGroup
import com.mapbox.maps.MapView

/** Views of activity_weather_map.xml. */
class ActivityWeatherMapBinding(
    private val rootView: View,
    @JvmField val mapView: MapView,
    @JvmField val mapLayerGroupsChipGroup: ChipGroup,
    @JvmField val mapLayersList: RecyclerView,
    @JvmField val myLocationButton: ImageButton,
    @JvmField val zoomInButton: ImageButton,
    @JvmField val zoomOutButton: ImageButton,
    @JvmField val timelineContainer: View,
    @JvmField val playPauseButton: ImageButton,
    @JvmField val timelineTime: TextView,
    @JvmField val timelineSeekBar: TimelineSeekBar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityWeatherMapBinding {
            // The root is inflated without a parent and left unattached; the caller adds it to the
            // window.
            val root = inflater.inflate(R.layout.activity_weather_map, null, false)
            // Arguments are positional and several share the type ImageButton, so the ids must
            // stay in the constructor's order or buttons get swapped without a compile error.
            return ActivityWeatherMapBinding(
                root, root.findViewById(R.id.map_view), root.findViewById(R.id.map_layer_groups),
                root.findViewById(R.id.map_layers_list), root.findViewById(R.id.my_location_button),
                root.findViewById(R.id.zoom_in_button), root.findViewById(R.id.zoom_out_button),
                root.findViewById(R.id.timeline_container), root.findViewById(R.id.play_pause_button),
                root.findViewById(R.id.timeline_time), root.findViewById(R.id.timeline_seek_bar),
            )
        }
    }
}
