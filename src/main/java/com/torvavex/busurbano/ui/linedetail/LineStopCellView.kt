/*
 * Draws one row of a line's stop list: a narrow column holding a track segment in the line color
 * with a ring marking the stop, then the stop's name, with a tap on the row reporting the stop's
 * id. Rows are meant to be stacked so their track segments join into one continuous line. isFirst
 * and isLast round the column's ends and cut the track to half height so it ends at the marker.
 */
package com.torvavex.busurbano.ui.linedetail

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torvavex.busurbano.model.RouteStop
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.colorGray5
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.fonts
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme

import org.bson.types.ObjectId

@Composable
fun LineStopCellView(
    color: Color?,
    routeStop: RouteStop,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    onNavigationClick: (id: ObjectId?) -> Unit = {}
) {
    val cellSize = 40.dp
    val busSize = 4.dp

    // A null color falls back to black. The track and ring use c at full opacity, and the card
    // behind them uses it at 30% alpha.
    val c = color ?: colorBlack

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .background(colorWhite)
            .padding(horizontal = 16.dp)
            .height(cellSize)
            .clickable {
                // The stop may be null, in which case the callback receives a null id, so handlers
                // must accept null.
                onNavigationClick(routeStop.stop?._id)
            }
    ) {

        // The 20dp radius matches the 20dp card width. Only the first row rounds its top and only
        // the last its bottom, so a stacked column reads as one pill. A row with both flags rounds
        // all four corners.
        Card(
            shape = RoundedCornerShape(
                bottomStart = if (isLast) 20.dp else 0.dp,
                bottomEnd = if (isLast) 20.dp else 0.dp,
                topStart = if (isFirst) 20.dp else 0.dp,
                topEnd = if (isFirst) 20.dp else 0.dp
            ),
            elevation = 0.dp,
            backgroundColor = c.copy(alpha = 0.3f),
            modifier = Modifier
                .height(cellSize)
                .width(20.dp)
        ) {

            Box(modifier = Modifier
                .height(cellSize)
                .width(20.dp), contentAlignment = Alignment.Center) {
                // Middle rows get a full-height track. The first row gets the lower half, aligned
                // to the bottom, and the last row the upper half, aligned to the top. If both
                // flags are set, isFirst decides the alignment, so only the lower half is drawn.
                Box(
                    modifier = Modifier
                        .width(5.dp)
                        .fillMaxHeight(if (!isFirst && !isLast) 1f else 0.5f)
                        .background(c)
                        .align(
                            if (isFirst) Alignment.BottomCenter else Alignment.TopCenter
                        )
                )

                // The marker box is busSize * 2 = 8dp, centered in the 20dp column and pushed down
                // by 2dp of top padding.
                Box(
                    modifier = Modifier.padding(top = 2.dp)
                    .size(busSize * 2), contentAlignment = Alignment.Center) {
                    // A white disc is drawn first so the track doesn't show through, then a full
                    // 360-degree ring starting at the top. The stroke width of 10f is in pixels,
                    // not dp, so the ring's thickness relative to the 8dp circle changes with
                    // screen density.
                    Canvas(modifier = Modifier.size(busSize * 2), onDraw = {
                        drawCircle(color = colorWhite)
                        drawArc(
                            color = c,
                            startAngle = -90f,
                            sweepAngle = 360f,
                            useCenter = false,
                            style = Stroke(width = 10f, cap = StrokeCap.Round)
                        )
                    })
                }
            }
        }

        // A missing stop shows an empty label. Long names wrap up to three lines and are then
        // ellipsized.
        Text(
            text = routeStop.stop?.name ?: "",
            modifier = Modifier.padding(start = 8.dp),
            color = colorGray5,
            fontFamily = fonts,
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

@Preview("Default")
@Composable
fun LineStopCellViewPreview() {

    // Every preview row shares this one RouteStop; only the position flags differ between rows.
    val rs = RouteStop().apply {
        direction = 1
        stop = Stop().apply {
            name = "Alfonso X El Sabio"
        }
    }

    val color = Color(0xFF6200EE)

    LucusBusLugoBusTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Five rows show all three shapes: a rounded top row, three straight middle rows whose
            // tracks join, and a rounded bottom row.
            LineStopCellView(
                color = color,
                rs,
                isFirst = true
            )

            LineStopCellView(
                color = color,
                rs
            )

            LineStopCellView(
                color = color,
                rs
            )

            LineStopCellView(
                color = color,
                rs
            )

            LineStopCellView(
                color = color,
                rs,
                isLast = true
            )
        }
    }
}
