/*
 * Renders the home list's near-stops row as a horizontal carousel of stop cells, each navigating
 * to its stop on click.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.torvavex.busurbano.R
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.repositories.NearStop

/**
 * A null nearStops stays null through the safe-call map, and each NearStop contributes only its
 * stop to the carousel.
 */
@Composable
fun LazyItemScope.HomeBodyNearStopsItem(
    nearStops: List<NearStop>?,
    onNavigateStopClick: (Stop) -> Unit
) = HorizontalCarouselView(
    stringResource(R.string.stops_near),
    nearStops?.map { it.stop },
) { stop ->
    StopCellView(
        stop,
        onNavigateStopClick,
    )
}
