// Stand-in for the Mapbox SDK's source extension (com.mapbox.maps.extension.style.sources.addSource),
// which no registry here serves: the source and its properties go into the style.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.RasterSource

fun Style.addSource(source: RasterSource) = addStyleSource(source.sourceId, source.properties)
