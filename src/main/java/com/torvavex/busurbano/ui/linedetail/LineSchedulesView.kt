/*
 * Shows a route's line name, route text, per-schedule next times and observations in one scrolling
 * list, wrapped in a dialog when opened from LineSchedulesView. LineSchedulesView hands a non-null
 * route to LineSchedulesContentView. That view builds a LazyColumn with two header items, then an
 * optional "Días" section whose rows come from ScheduleRow, then an optional "Observaciones"
 * section. Missing text fields fall back to empty strings, and empty or missing lists leave out
 * their whole section.
 */
package com.torvavex.busurbano.ui.linedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavex.busurbano.model.LinesSchedule_schedules
import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.model.nextFrecuency
import com.torvavex.busurbano.ui.components.DialogView
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.fonts

@Composable
fun LineSchedulesView(route: Route?, openDialog: Boolean, onDismissRequest: () -> Unit) {
    // With a null route nothing is composed at all, so openDialog has no effect and no dialog
    // appears.
    route?.also {
        DialogView(openDialog, onDismissRequest) {
            LineSchedulesContentView(it)
        }
    }
}

@Composable
fun LineSchedulesContentView(route: Route) {
    LazyColumn {
        item {
            // A missing line, or a missing line name, still adds this item, showing empty text, so
            // both header items are always present.
            Text(text = route.line?.line ?: "",
                modifier = Modifier.padding(start = 0.dp),
                color = colorBlack,
                fontSize = 20.sp,
                fontFamily = fonts,
                overflow = TextOverflow.Ellipsis)
        }
        item {
            Text(text = route.line?.route ?: "",
                modifier = Modifier.padding(start = 0.dp, top = 2.dp),
                color = colorBlack,
                fontSize = 14.sp,
                fontFamily = fonts,
                overflow = TextOverflow.Ellipsis)
        }
        // Nulls are dropped before the emptiness check and before counting. A list of [a, null, b]
        // gives the "Días" heading plus 2 rows, while a null list or one holding only nulls shows
        // neither heading nor rows.
        route.schedule?.schedules?.let { schedulesList ->
            schedulesList.filterNotNull().let { schedules ->
                if (schedules.isNotEmpty()) {
                    item {
                        Row(modifier = Modifier,
                                horizontalArrangement =
                                Arrangement.Start, verticalAlignment = Alignment.Top
                            ) {
                                Text(text = "Días", modifier =
                                Modifier.padding(start = 0.dp, top = 4.dp),
                                    color = colorBlack,
                                    fontSize = 14.sp, fontFamily = fonts, overflow =
                                    TextOverflow.Ellipsis)
                            }
                    }
                    // Indices run over the filtered list, so schedules[it] stays within 0 until
                    // schedules.size and never meets a removed null.
                    items(
                        count = schedules.size,
                        itemContent= {
                            ScheduleRow(schedules[it])
                        }
                    )
                }
            }
        }
        // Works like the schedules section: nulls are removed, and the "Observaciones" heading
        // only appears when at least one non-null observation remains.
        route.schedule?.observations?.let { obs ->
            obs.filterNotNull().let { observations ->
                if (observations.isNotEmpty()) {
                    item {
                        Text(text = "Observaciones", modifier =
                        Modifier.padding(start = 0.dp, top = 4.dp),
                            color = colorBlack, fontSize = 14.sp, fontFamily = fonts, overflow = TextOverflow.Ellipsis)
                    }
                    items(
                        count = observations.size,
                        itemContent= {
                            Text(text = observations[it], modifier =
                            Modifier.padding(start = 0.dp, top = 4.dp),
                                color = colorBlack, fontSize = 14.sp, fontFamily = fonts, overflow =
                                TextOverflow.Ellipsis)
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun ScheduleRow(schedule: LinesSchedule_schedules) {
    Row(modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(text = schedule.name ?: "",
            modifier =
            Modifier.padding(start = 0.dp, top = 4.dp),
            color = colorBlack,
            fontSize = 14.sp,
            fontFamily = fonts, overflow =
                TextOverflow.Ellipsis)

        // When nextFrecuency yields null, the bold time Text below still renders, showing an empty
        // string while keeping its 8dp start padding.
        val next = schedule.nextFrecuency

        Text(text = next?.time ?: "",
            modifier =
            Modifier.padding(start = 8.dp, top = 4.dp),
            color = colorBlack,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fonts,
            overflow =
                TextOverflow.Ellipsis)

    }
}

@Preview
@Composable
fun LineSchedulesContentViewPreview() {
    LucusBusLugoBusTheme {
        // Uses a Route built with no arguments, so which sections the preview shows depends on
        // that constructor's default values.
        LineSchedulesContentView(Route())
    }
}
