/*
 * Builds the stop detail screen. An entry composable turns the view model's streams into State
 * objects with collectAsState, keeps a remembered flag for the map dialog, and hands them to a
 * content class rendered inside the banner ad container. The class reads each state only when
 * invoked, so the reads happen during composition and later changes recompose it. Two effects load
 * the stop once and request location whenever the permission status changes.
 */
package com.torvavex.busurbano.ui.stopdetail

import android.Manifest
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavController
import com.google.accompanist.permissions.rememberPermissionState
import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.model.local.Favorite
import com.torvavex.busurbano.repositories.RealTimeLine
import com.torvavex.busurbano.repositories.collectAsState
import com.torvavex.busurbano.services.MapLocation
import com.torvavex.busurbano.ui.components.BannerAdViewContainer

// Shows the stop map dialog followed by the stop detail body.
class StopDetailContent(
    private val openMapDialogState: MutableState<Boolean>,
    private val stopState: State<Stop?>,
    private val linesState: State<List<Line>?>,
    private val favoriteState: State<Favorite?>,
    private val realTimeLinesState: State<List<RealTimeLine>?>,
    private val userLocationState: State<MapLocation?>,
    private val distanceInMetersState: State<Float?>,
    private val navController: NavController,
    private val viewModel: StopDetailViewModel,
) {
    /**
     * Reads every state here, inside composition, so a change to any of them recomposes this
     * content.
     */
    @Composable
    operator fun invoke() {
        // The same stop value feeds both the map view and the body in one pass.
        val stop: Stop? = stopState.value
        // Reading the flag here subscribes this pass, so ShowMapDialog or DismissMapDialog
        // changing it reopens or closes the map.
        val showMapDialog: Boolean = openMapDialogState.value
        // The dismiss callback is remembered against the flag state, so it keeps one instance
        // across recompositions unless the state object changes.
        StopMapView(
            stop = stop,
            openDialog = showMapDialog,
            onDismissRequest = remember(openMapDialogState) { DismissMapDialog(openMapDialog = openMapDialogState) }
        )
        val lines: List<Line>? = linesState.value
        val favorite: Favorite? = favoriteState.value
        val realTimeLines = realTimeLinesState.value
        val userLocation: MapLocation? = userLocationState.value
        val distanceInMeters: Float? = distanceInMetersState.value
        // Each of these three callbacks is created anew on every pass; only the two dialog
        // callbacks are remembered.
        val onLineClick: (Line) -> Unit = NavigateToLine(navController = navController)
        val onFavoriteClicked: (Stop) -> Unit =
            ToggleFavorite(viewModel = viewModel)
        val onBackPressed: () -> Unit = PopBackStack(navController = navController)
        // Sets the same flag that the map's dismiss callback clears.
        val onOpenMapDialog: () -> Unit =
            remember(openMapDialogState) { ShowMapDialog(openMapDialog = openMapDialogState) }
        // The body receives the nullable values unchanged and must cope with any of them being
        // null.
        StopDetailBodyContentView(
            stop = stop,
            lines = lines,
            favorite = favorite,
            realTimeLines = realTimeLines,
            location = userLocation,
            distanceInMeters = distanceInMeters,
            onNavigateClick = onLineClick,
            onFavoriteClick = onFavoriteClicked,
            onNavigateBack = onBackPressed,
            onOpenMap = onOpenMapDialog
        )
    }
}

/**
 * Entry composable for the screen; stopId may be null and goes to loadStop unchanged.
 */
@Composable
fun StopDetailContent(
    paddingValues: PaddingValues,
    viewModel: StopDetailViewModel,
    navController: NavController,
    stopId: String?
) {
    // Tracks fine location permission; its hasPermission value keys the location effect below.
    val permissionState = rememberPermissionState(
        permission = Manifest.permission.ACCESS_FINE_LOCATION
    )

    // Passed on as states; the content reads them, so it recomposes whenever a flow emits.
    val stop = viewModel.stopState.collectAsState()
    val lines = viewModel.linesState.collectAsState()
    val favorite = viewModel.favoriteState.collectAsState()
    val realTimeLines = viewModel.realTimeLines.collectAsState()
    val userLocation = viewModel.userLocation.collectAsState()
    val distanceInMeters = viewModel.distanceInMeters.collectAsState()

    // Whether the map dialog is open; plain remember resets it to closed after a configuration
    // change.
    val openMapDialog = remember { mutableStateOf(false) }
    // The content class is built and invoked at once, with a new instance on each recomposition
    // that reads the same state objects.
    BannerAdViewContainer {
        // Arguments are positional and must follow the constructor order: dialog flag, stop,
        // lines, favorite, real-time lines, location, distance, navController, viewModel.
        StopDetailContent(
            openMapDialog,
            stop,
            lines,
            favorite,
            realTimeLines,
            userLocation,
            distanceInMeters,
            navController,
            viewModel
        )()
    }

    // Keyed on the constant true, so the stop loads once when the screen enters composition and a
    // later stopId in the same composition does not reload it.
    LaunchedEffect(true) {
        viewModel.loadStop(stopId)
    }

    // Re-run whenever the location permission is granted or revoked
    LaunchedEffect(permissionState.hasPermission) {
        // Runs on first composition and on each permission change: without permission it launches
        // the request, and a grant flips the key, so the rerun loads the location.
        RequestLocation(permissionState, viewModel)()
    }
}
