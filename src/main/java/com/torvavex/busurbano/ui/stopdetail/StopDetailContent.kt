package com.torvavex.busurbano.ui.stopdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.model.local.Favorite
import com.torvavex.busurbano.repositories.RealTimeLine
import com.torvavex.busurbano.services.MapLocation

// Shows the stop map dialog followed by the stop detail body.
class StopDetailContent(
    private val openMapDialogDelegate: MutableState<Boolean>,
    private val stopDelegate: State<Stop?>,
    private val linesDelegate: State<List<Line>>,
    private val favoriteDelegate: State<Favorite?>,
    private val realTimeLinesDelegate: State<List<RealTimeLine>>,
    private val userLocationDelegate: State<MapLocation?>,
    private val distanceInMetersDelegate: State<Float?>,
    private val navController: NavController,
    private val viewModel: StopDetailViewModel,
) {
    /**
     * Reading each State value here subscribes this composable, so any change recomposes both
     * views.
     */
    @Composable
    operator fun invoke() {
        val stop: Stop? = stopDelegate.value
        val showMapDialog: Boolean = openMapDialogDelegate.value
        // The dismiss callback is remembered with the flag state as key, so it keeps its identity
        // across recompositions.
        StopMapView(
            stop = stop,
            showMapDialog = showMapDialog,
            onDismissMap = remember(openMapDialogDelegate) { DismissMapDialog(openMapDialog = openMapDialogDelegate) }
        )
        val bodyStop: Stop? = stopDelegate.value
        val lines: List<Line> = linesDelegate.value
        val favorite: Favorite? = favoriteDelegate.value
        val realTimeLines = realTimeLinesDelegate.value
        val userLocation: MapLocation? = userLocationDelegate.value
        val distanceInMeters: Float? = distanceInMetersDelegate.value
        // These callbacks are built anew on every recomposition, unlike the remembered map
        // callbacks, so they change identity each time.
        val onLineClick: (Line) -> Unit = NavigateToLine(navController = navController)
        val onFavoriteClicked: (Stop) -> Unit =
            ToggleFavorite(viewModel = viewModel)
        val onBackPressed: () -> Unit = PopBackStack(navController = navController)
        // Remembered with the flag state as key; passing a different state object yields a new
        // callback.
        val onOpenMapDialog: () -> Unit =
            remember(openMapDialogDelegate) { ShowMapDialog(openMapDialog = openMapDialogDelegate) }
        StopDetailBodyContentView(
            stop = bodyStop,
            lines = lines,
            favorite = favorite,
            realTimeLines = realTimeLines,
            userLocation = userLocation,
            distanceInMeters = distanceInMeters,
            onLineClick = onLineClick,
            onFavoriteClicked = onFavoriteClicked,
            onBackPressed = onBackPressed,
            onOpenMapDialog = onOpenMapDialog
        )
    }
}
