/*
 * Draws a small round marker for a line in the given colour, or black when the colour is null, as
 * a solid 12 dp circle overlaid with a translucent full ring.
 */
package com.torvavex.busurbano.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.torvavex.busurbano.ui.theme.colorBlack

@Composable
fun LineColorMarker(color: Color?, modifier: Modifier = Modifier) {
    val lineColor = color ?: colorBlack
    Box(modifier = modifier.size(12.dp), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.size(12.dp)) {
            drawCircle(color = lineColor)
            // Sweeping 360 degrees from -90 makes a closed ring; the 20 stroke width is in pixels,
            // not dp, and straddles the circle's edge.
            drawArc(
                color = lineColor.copy(alpha = 0.4f),
                startAngle = -90f,
                sweepAngle = 360f,
                useCenter = false,
                style = Stroke(width = 20f, cap = StrokeCap.Round)
            )
        }
    }
}
