/*
 * Renders the detail screen for one bus stop as Jetpack Compose UI. StopDetailView supplies a
 * Scaffold and hands its padding, view model, navigation controller and stop id to
 * StopDetailContent. StopDetailBodyContentView builds a lazy list from plain data: a header item,
 * then one LineStopCellView per line, each paired with a real-time arrival entry, between two
 * spacers. Taps flow back out through callback parameters rather than through the view model.
 * distanceHumanReadable turns a distance into a localized meters or kilometers string.
 */
package com.torvavex.busurbano.ui.stopdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.torvavex.busurbano.R
import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.model.local.Favorite
import com.torvavex.busurbano.repositories.RealTimeLine
import com.torvavex.busurbano.services.MapLocation
import com.torvavex.busurbano.ui.components.LineColorMarker
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.colorGray5
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.fonts
import com.torvavex.busurbano.ui.theme.getColor

/**
 * Screen entry point; when no model is passed, hiltViewModel obtains one from the current
 * ViewModelStoreOwner, so callers normally pass only the controller and the nullable stop id.
 */
@Composable
fun StopDetailView(
    model: StopDetailViewModel = hiltViewModel(),
    navController: NavController,
    stopId: String?
) {
    // The Scaffold's inner padding is forwarded so the content can keep clear of the Scaffold's
    // slots.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colorWhite)
    ) { padding ->
        StopDetailContent(
            padding,
            model,
            navController,
            stopId
        )
    }
}

/**
 * Every data parameter is nullable and every callback defaults to a no-op, so previews and partial
 * states can render without wiring.
 */
@Composable
fun StopDetailBodyContentView(
    stop: Stop?,
    lines: List<Line>?,
    favorite: Favorite?,
    realTimeLines: List<RealTimeLine>?,
    location: MapLocation?,
    distanceInMeters: Float?,
    onNavigateClick: (Line) -> Unit = {},
    onFavoriteClick: (Stop) -> Unit = {},
    onNavigateBack: () -> Unit = {},
    onOpenMap: () -> Unit = {},
) {
    // Favorite is shown only for an explicit true; a null favorite or a null isFavorite flag both
    // read as not favorite.
    val isFavorite = if (favorite != null) {
        favorite.isFavorite == true
    } else {
        false
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorWhite)
    ) {
        item {
            // The header builder returns something that is then invoked with this item's scope as
            // its argument.
            StopDetailBodyItemContent(
                stop,
                distanceInMeters,
                onNavigateBack,
                isFavorite,
                onOpenMap,
                onFavoriteClick
            )(this)
        }
        // With a null line list, only the header is rendered; with an empty list, both spacers
        // still appear with no cells between them.
        lines?.run {
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Each line takes the first real-time entry whose cleaned name equals its line. Later
            // duplicates are ignored, and a line with no match shows no arrival time.
            items(this) { line ->
                LineStopCellView(
                    line,
                    realTimeLines?.firstOrNull { it.name == line.line },
                    onNavigateClick
                )
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun LineStopCellView(
    line: Line,
    realTimeLine: RealTimeLine?,
    onNavigateClick: (Line) -> Unit = {},
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A line without a color yields a null color, which is passed to the marker unchanged.
        val color = line.color?.getColor()
        LineColorMarker(
            color = color,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(start = 16.dp)
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp)
                .clickable { onNavigateClick(line) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // A null line name still leaves the label and a trailing space, for example "Line "
            // plus nothing. With softWrap off, each text stays on one line unless it contains
            // newlines, and any width overflow is ellipsized.
            Text(
                text = "${stringResource(R.string.line)} ${line.line ?: ""}",
                color = colorGray5,
                fontSize = 24.sp,
                fontFamily = fonts,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 3,
            )

            // The large arrival time appears only when a matching real-time entry was found, so
            // unmatched cells show just the label and route.
            if (realTimeLine != null) {
                Text(
                    text = realTimeLine.time,
                    color = colorBlack,
                    fontSize = 38.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = fonts,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 3,
                )
            }

            Text(
                text = line.route ?: "",
                color = colorGray5,
                fontSize = 12.sp,
                fontFamily = fonts,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 3,
            )
        }
    }
}

/**
 * Null in gives null out. Distances of 1000 or more are divided by 1000 and passed to the
 * kilometer format: 5000.5 becomes 5.0005, and exactly 1000 becomes 1.0. Smaller values such as
 * 850.0 go unchanged to the meter format. String.format uses the default locale, so decimal
 * separators follow the device settings.
 */
@Composable
fun distanceHumanReadable(distanceInMeters: Float?): String? {
    return if (distanceInMeters == null) {
        null
    } else if (distanceInMeters.toDouble() >= 1000) {
        String.format(stringResource(R.string.stop_to_km), distanceInMeters.toDouble() / 1000)
    } else {
        String.format(stringResource(R.string.stop_to_meter), distanceInMeters)
    }
}

/**
 * Sample data pairs each of the five lines with a real-time entry of the same name, so every cell
 * in the preview shows an arrival time. A distance of 5000.5 exercises the kilometer branch.
 */
@Preview
@Composable
fun StopDetailBodyContentViewPreview() {
    val stop = Stop().apply {
        name = "Alfonso X El Sabio"
    }

    val line1 = Line().apply {
        line = "1.1"
        route = "A Piringalla - Campus"
        color = "#1247df"
    }

    val line2 = Line().apply {
        line = "4.1"
        route = "A Piringalla - Campus"
        color = "#aadd05"
    }

    val line3 = Line().apply {
        line = "5.1"
        route = "A Piringalla - Campus"
        color = "#542fda"
    }

    val line4 = Line().apply {
        line = "6"
        route = "A Piringalla - Campus"
        color = "#a248dd"
    }

    val line5 = Line().apply {
        line = "7"
        route = "A Piringalla - Campus"
        color = "#ffee24"
    }

    val favorite = Favorite().apply {
        name = "Alfonso X El Sabio"
        isFavorite = true
    }

    val realTimeLine1 = RealTimeLine(
        "1.1",
        "A Piringalla - Campus",
        "4 min",
        "1.1"
    )

    val realTimeLine2 = RealTimeLine(
        "4.1",
        "A Piringalla - Campus",
        "4 min",
        "1.1"
    )

    val realTimeLine3 = RealTimeLine(
        "5.1",
        "A Piringalla - Campus",
        "4 min",
        "1.1"
    )

    val realTimeLine4 = RealTimeLine(
        "6",
        "A Piringalla - Campus",
        "4 min",
        "1.1"
    )

    val realTimeLine5 = RealTimeLine(
        "7",
        "A Piringalla - Campus",
        "4 min",
        "1.1"
    )

    // The callbacks are left at their no-op defaults, so taps in the preview do nothing.
    LucusBusLugoBusTheme {
        StopDetailBodyContentView(
            stop,
            listOf(
                line1,
                line2,
                line3,
                line4,
                line5
            ),
            favorite,
            listOf(
                realTimeLine1,
                realTimeLine2,
                realTimeLine3,
                realTimeLine4,
                realTimeLine5
            ),
            MapLocation(123.2231274, -8.221231323, 0.2f),
            5000.5F
        )
    }
}
