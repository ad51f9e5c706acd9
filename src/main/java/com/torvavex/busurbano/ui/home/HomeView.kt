/*
 * Builds the home screen. HomeView gets its view model through Hilt and places HomeViewContent
 * inside a Scaffold. HomeBodyContentView draws a blurred, darkened background under one scrolling
 * list of sections. Each section gets its data list and a click or search callback, so the body
 * holds no state of its own and all user input leaves through those lambdas. A preview fills the
 * body with one sample item of each kind.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.model.local.Favorite
import com.torvavex.busurbano.repositories.NearStop
import com.torvavex.busurbano.services.MapLocation
import com.torvavex.busurbano.ui.components.BackgroundImageView
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme

@Composable
fun HomeView(
    model: HomeViewModel = hiltViewModel(),
    navController: NavController
) {
    // The Scaffold's content padding goes straight to HomeViewContent, together with the view
    // model and the NavController.
    Scaffold(
        modifier = Modifier.background(colorWhite),
    )
    { padding ->
        HomeViewContent(viewModel = model, navController, padding)
    }
}

/**
 * Every callback defaults to a no-op, which lets callers such as the preview pass only the data
 * lists.
 */
@Composable
fun HomeBodyContentView(
    routes: List<Route>,
    stops: List<Stop>,
    nearStops: List<NearStop>,
    favorites: List<Favorite>,
    onNavigateRouteClick: (Route) -> Unit = {},
    onNavigateStopClick: (Stop) -> Unit = {},
    onNavigateFavoriteClick: (Favorite) -> Unit = {},
    onSearchSubmit: (String) -> Unit = {},
    onSearchClear: () -> Unit = {},
    onAboutIconClick: () -> Unit = {}
) {
    // Box draws its children in order, so the background image comes first, the translucent
    // overlay next, and the column last, on top.
    Box (
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        BackgroundImageView(
            modifier = Modifier
                .blur(8.dp)
                .fillMaxSize()
        )

        // Black at 35% alpha dims the blurred image behind the list.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorBlack.copy(0.35f))
        )

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each section is a single lazy item in a fixed order. The first five section helpers
            // return something that is then invoked with the item scope `this`, while the
            // near-stops section is called directly.
            LazyColumn {
                item { HomeBodyContentAboutIcon(onAboutIconClick)(this) }
                item { HomeBodyContentSearchBox(onSearchSubmit, onSearchClear)(this) }
                item { HomeBodyContentFavorites(favorites, onNavigateFavoriteClick)(this) }
                item { HomeBodyContentRoutes(routes, onNavigateRouteClick)(this) }
                item { HomeBodyContentStops(stops, onNavigateStopClick)(this) }
                // Near stops reuse the same stop callback as the plain stop list.
                item { HomeBodyNearStopsItem(nearStops, onNavigateStopClick) }
            }
        }
    }
}

@Preview
@Composable
fun HomeBodyContentViewPreview() {
    val line = Line()
    val route = Route()
    line.route = "A Piringalla - Campus"
    line.line = "1.1"
    line.color = "#dd0546"
    route.line = line

    val stop = Stop()
    stop.name = "Alfonso X El Sabio"
    val stopLocation = MapLocation(
        latitude = 0.0,
        longitude = 0.0,
        bearing = 0F
    )
    // The sample near stop wraps the same stop at a location of zero latitude, longitude and
    // bearing.
    val nearStop = NearStop(stop, stopLocation)
    val favorite = Favorite().also {
        it.name = "Alfonso X El Sabio"
        it.isFavorite = true
    }
    LucusBusLugoBusTheme {
        HomeBodyContentView(
            routes = listOf(route),
            stops = listOf(stop),
            nearStops = listOf(nearStop),
            favorites = listOf(favorite)
        )
    }
}
