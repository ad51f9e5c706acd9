/*
 * Lays out the home screen. The public composable owns the about-dialog flag and the fine-location
 * permission, collects the view model's four lists, and hands them to a private overload inside
 * the banner-ad container. That overload turns null lists into empty ones and wires the
 * navigation, search and dialog callbacks into the body view. Two effects drive loading: one runs
 * once on entry, and the other reacts to the permission flag.
 */
package com.torvavex.busurbano.ui.home

import android.Manifest
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.model.local.Favorite
import com.torvavex.busurbano.repositories.NearStop
import com.torvavex.busurbano.repositories.collectAsState
import com.torvavex.busurbano.ui.components.BannerAdViewContainer
import com.torvavex.busurbano.ui.navigation.navigateToRouteDetail
import com.torvavex.busurbano.ui.navigation.navigateToStopDetail
import org.bson.types.ObjectId

/**
 * Null lists arrive in the body view as empty lists. Clearing a search calls loadData again. A
 * favorite's stopId string is parsed into an ObjectId, which throws if the string is not a valid
 * 24-character hex id.
 */
@Composable
private fun HomeViewContent(
    viewModel: HomeViewModel,
    aboutState: MutableState<Boolean>,
    routes: State<List<Route>?>,
    stops: State<List<Stop>?>,
    nearStops: State<List<NearStop>?>,
    favorites: State<List<Favorite>?>,
    navController: NavController
) = HomeBodyContentView(
    routes.value.orEmpty(),
    stops.value.orEmpty(),
    nearStops.value.orEmpty(),
    favorites.value.orEmpty(),
    onNavigateRouteClick = { route -> navController.navigateToRouteDetail(route.guid) },
    onNavigateStopClick = { stop -> navController.navigateToStopDetail(stop._id) },
    onNavigateFavoriteClick = { favorite -> navController.navigateToStopDetail(ObjectId(favorite.stopId)) },
    onSearchSubmit = viewModel::searchData,
    onSearchClear = viewModel::loadData,
    // Kept across recompositions as long as the dialog state is the same
    onAboutIconClick = remember(aboutState) { { aboutState.value = true } }
)

//TODO: Implement alert with share functionality if user if are not connected to the internet.
//TODO: Dropdown option to search all routes or a specified one.

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HomeViewContent(
    viewModel: HomeViewModel,
    navController: NavController,
    paddingValues: PaddingValues
) {
    // States
    val aboutState = remember { mutableStateOf(false) }
    // Reading the flag here makes this composable recompose whenever the dialog opens or closes.
    val showAbout = aboutState.value

    // hasPermission is observable state, so a grant or a denial recomposes this screen and rekeys
    // the permission effect below.
    val permissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)

    // Obtenemos los estados desde las propiedades directas del ViewModel
    val stops = viewModel.stopsState.collectAsState()
    // These are passed on as State objects, and their values are read only inside the private
    // overload.
    val nearStops = viewModel.nearStopsState.collectAsState()
    val routes = viewModel.routesState.collectAsState()
    val favorites = viewModel.favoritesState.collectAsState()

    // --- UI ---

    AboutDialogView(
        showAbout,
        remember(aboutState) { { aboutState.value = false } }
    )

    BannerAdViewContainer {
        HomeViewContent(
            viewModel = viewModel,
            aboutState = aboutState,
            routes = routes,
            stops = stops,
            nearStops = nearStops,
            favorites = favorites,
            navController = navController
        )
    }

    // --- EFFECTS ---

    LaunchedEffect(key1 = Unit) {
        // The key Unit never changes, so this runs once each time the screen enters composition:
        // analytics are registered first, then loadData runs.
        viewModel.registerAnalytics()
        viewModel.loadData()
    }

    // Reload near stops whenever the location permission changes
    LaunchedEffect(key1 = permissionState.hasPermission) {
        if (!permissionState.hasPermission) {
            // A result that flips hasPermission restarts this effect and loads near stops. A
            // denial leaves the key false, so the request is not repeated on recomposition.
            permissionState.launchPermissionRequest()
        } else {
            viewModel.loadNearStops()
        }
    }
}
