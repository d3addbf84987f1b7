/*
 * Draws one entry of a lazy list from a fixed list of locations: a 16dp spacer, then a location
 * icon with the item's title, a fixed pin drawable and a selection handler that does nothing.
 */
package com.ralvolia.core.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import easy.launcher.LocationIcon
import easy.launcher.LocationItem
import easy.launcher.R

class LocationCardItemLambda(val items: List<LocationItem>) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope, index: Int,
    ) {
        // An index outside items throws IndexOutOfBoundsException, so the list's item count must
        // match items.size.
        val item = items[index]
        Spacer(modifier = Modifier.height(16.dp))
        LocationIcon(
            name = item.title,
            icon = R.drawable.ic_baseline_location_on_24,
            onSelect = {},
        )
    }
}
