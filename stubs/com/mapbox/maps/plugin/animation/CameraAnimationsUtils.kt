// Stand-in for the Mapbox SDK's camera animation extensions
// (com.mapbox.maps.plugin.animation.CameraAnimationsUtils), which no registry here serves. There
// is no renderer to animate: the camera is where the flight ends at once.
@file:JvmName("CameraAnimationsUtils")

package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

fun MapboxMap.flyTo(cameraOptions: CameraOptions) {
    setCamera(cameraOptions)
}
