// Stand-in for the Mapbox SDK's location engine result
// (com.mapbox.common.location.compat.LocationEngineResult), which no registry here serves. The
// project only wraps it (LocationResultWrapper) and calls none of its members.
package com.mapbox.common.location.compat;

public final class LocationEngineResult {
}
