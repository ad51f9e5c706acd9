/*
 * Shows the stops as a horizontal carousel titled with the stops string, for use as lazy list item
 * content.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvavex.busurbano.R
import com.torvavex.busurbano.model.Stop

class HomeBodyContentStops(
    private val stops: List<Stop>,
    private val onNavigateStopClick: (Stop) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        HorizontalCarouselView(
            title = stringResource(id = R.string.stops),
            list = stops
        ) {
            // The stop passed in and the click callback both go to the stop cell.
            StopCellView(it, onNavigateStopClick)
        }
    }
}
