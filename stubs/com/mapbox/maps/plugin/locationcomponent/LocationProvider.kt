// Stand-in for the Mapbox SDK's location provider
// (com.mapbox.maps.plugin.locationcomponent.LocationProvider), which no registry here serves.
package com.mapbox.maps.plugin.locationcomponent

interface LocationProvider {
    fun registerLocationConsumer(locationConsumer: LocationConsumer)

    fun unRegisterLocationConsumer(locationConsumer: LocationConsumer)
}
