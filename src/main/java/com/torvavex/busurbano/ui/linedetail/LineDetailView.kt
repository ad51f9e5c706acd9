/*
 * Shows one bus line's route: its header, a toggle between the two travel directions and the
 * ordered list of stops for the chosen direction. LineDetailView collects the route from the view
 * model, asks it to load the route for the given guid, and passes the route and navigation
 * callbacks to RouteDetailBodyContentView. A flag held by LineDetailView opens the schedules
 * dialog when the header's schedule button is pressed and closes it when the dialog is dismissed.
 * Pressing a stop passes that stop's id to the navigation controller.
 */
package com.torvavex.busurbano.ui.linedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DepartureBoard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.torvavex.busurbano.R
import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.model.RouteStop
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.ui.components.BannerAdViewContainer
import com.torvavex.busurbano.ui.components.HeaderView
import com.torvavex.busurbano.ui.components.SquareButtonView
import com.torvavex.busurbano.ui.navigation.navigateToStopDetail
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.getColor
import org.bson.types.ObjectId

@Composable
fun LineDetailView(
    viewModel: LineDetailViewModel = hiltViewModel(),
    navController: NavController,
    guid: Long?
) {

    Scaffold { padding ->

        val route by viewModel.routeState.collectAsState()
        // Remembered so the dialog stays open across recompositions; it is set to true by the
        // schedule button and reset to false by the dialog's dismiss callback.
        var openLinesSchedulesDialog by remember { mutableStateOf(false) }

        BannerAdViewContainer {
            LineSchedulesView(route = route,
                openDialog = openLinesSchedulesDialog,
                onDismissRequest = { openLinesSchedulesDialog = false })

            RouteDetailBodyContentView(
                route = route,
                onNavigationClick = { stopId ->
                    navController.navigateToStopDetail(stopId)
                }, onNavigateBack = {
                    navController.popBackStack()
                }, onSchedulesIconClick = {
                    openLinesSchedulesDialog = true
                }
            )

        }

        // The constant key makes the load run only once, when this content first enters
        // composition, rather than on every recomposition.
        LaunchedEffect(key1 = true) {
            viewModel.loadRoute(guid)
        }
    }

}

@Composable
fun RouteDetailBodyContentView(
    route: Route? = null,
    onNavigationClick: (id: ObjectId?) -> Unit = {},
    onNavigateBack: () -> Unit = {},
    onSchedulesIconClick: () -> Unit = {}
) {
    // Null when the route, its line or the line's colour is missing; the null is passed on to each
    // stop cell.
    val lineColor = route?.line?.color?.getColor()
    // 1: outbound, 2: return
    var direction by remember { mutableStateOf<Long>(1) }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorWhite)
    ) {

        item {
            Box {
                // Without a line number the title ends in an empty string; the hospital label is
                // added on its own line only when the flag is true, so a null flag counts as
                // false.
                HeaderView(
                    title = "${stringResource(id = R.string.line)} ${route?.line?.line ?: ""}",
                    subtitle = "${route?.line?.route}${if (route?.line?.hospitalservice == true) "\n${stringResource(id = R.string.hospital)}" else ""}")
                SquareButtonView(
                    icon = Icons.Filled.ArrowBack,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                    onClick = onNavigateBack
                )
                // TopEnd puts this button in the right corner, while the back button keeps the
                // Box's default top-start position.
                SquareButtonView(
                    icon = Icons.Filled.DepartureBoard,
                    modifier = Modifier
                        .padding(end = 16.dp, top = 16.dp)
                        .align(Alignment.TopEnd),
                    onClick = onSchedulesIconClick
                )
            }
        }

        // While the route or its stop list is still null, only the header is emitted, so a route
        // that is still loading shows without the direction toggle or the stop list.
        if (route == null || route.routestops == null) return@LazyColumn

        item {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ButtonDirectionView(text = stringResource(id = R.string.direction_go),
                    selected = direction == 1L,
                    onClick = { direction = 1L })
                Spacer(modifier = Modifier.width(8.dp))
                ButtonDirectionView(text = stringResource(id = R.string.direction_back),
                    selected = direction == 2L,
                    onClick = { direction = 2L })
            }
        }

        // Null entries are dropped and only stops whose direction matches the selected value are
        // kept. For example, if 3 of 5 stops have direction 1, outbound shows indices 0 to 2.
        val routestops = route.routestops!!.filterNotNull().filter { it.direction == direction }
        // Indices count within the filtered list. With 3 stops, index 0 is marked first and index
        // 2 is marked last because 2 + 1 >= 3.
        itemsIndexed(routestops) { index, routeDetail ->
            LineStopCellView(
                color = lineColor,
                routeStop = routeDetail,
                isFirst = index == 0,
                isLast = index + 1 >= routestops.size,
                onNavigationClick = onNavigationClick
            )
        }

        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Preview
@Composable
fun RouteDetailBodyContentViewPreview() {
    // Builds one outbound stop on a hospital-service line, so the preview shows the header with
    // its hospital label and one row in the stop list.
    val route = Route()
    route.line = Line()
    route.line?.route = "A Piringalla - Campus"
    route.line?.line = "1.1"
    route.line?.hospitalservice = true
    val routeDetail = RouteStop()
    routeDetail.direction = 1
    val stop = Stop()
    stop.name = "Alfonso X El Sabio"
    routeDetail.stop = stop
    route.routestops.add(
        routeDetail
    )
    LucusBusLugoBusTheme {
        RouteDetailBodyContentView(route = route)
    }
}
