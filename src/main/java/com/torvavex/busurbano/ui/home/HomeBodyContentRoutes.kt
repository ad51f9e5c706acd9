/*
 * Shows the routes as a horizontal carousel titled with the lines string, for use as lazy list
 * item content.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvavex.busurbano.R
import com.torvavex.busurbano.model.Route

class HomeBodyContentRoutes(
    private val routes: List<Route>,
    private val onNavigateRouteClick: (Route) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        HorizontalCarouselView(
            title = stringResource(id = R.string.lines),
            list = routes
        ) {
            // The route passed in and the click callback both go to the route cell.
            RouteCellView(it, onNavigateRouteClick)
        }
    }
}
