// Stand-in for the Mapbox SDK's location consumer
// (com.mapbox.maps.plugin.locationcomponent.LocationConsumer), which no registry here serves.
package com.mapbox.maps.plugin.locationcomponent

import android.animation.ValueAnimator
import com.mapbox.geojson.Point

interface LocationConsumer {
    fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)? = null)

    fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)? = null)

    fun onPuckLocationAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit)

    fun onPuckBearingAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit)
}
