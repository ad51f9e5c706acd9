/*
 * Draws one stop as a dark, fixed-size card with a white place icon and the stop's name, and hands
 * that stop to the caller's callback when tapped. A missing name shows as empty text.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.fonts

/**
 * The default callback ignores taps, so a cell built without one does nothing when tapped.
 */
@Composable
fun StopCellView(stop: Stop, onNavigateClick: (Stop) -> Unit = {}) {
    // Padding comes before size and clickable, so the 8dp margin lies outside the 220 by 80 dp
    // card and outside its tap area.
    Card(
        modifier = Modifier
            .padding(8.dp)
            .width(220.dp)
            .height(80.dp)
            .clickable { onNavigateClick(stop) },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorBlack
    ) {
        // After 16dp padding on each side, 48dp of the card's 80dp height remains, and the row is
        // vertically centred in it.
        Box(contentAlignment = Alignment.CenterStart, modifier = Modifier.padding(16.dp)) {
            // Top alignment keeps the icon beside the first line of a wrapped name rather than
            // centred on the whole block.
            Row(verticalAlignment = Alignment.Top) {
                Icon(
                    imageVector = Icons.Filled.Place,
                    contentDescription = stop.name ?: "",
                    tint = colorWhite,
                    modifier = Modifier.padding(top = 4.dp)
                )
                // Names longer than three lines end in an ellipsis.
                Text(
                    text = stop.name ?: "",
                    fontSize = 14.sp,
                    fontFamily = fonts,
                    fontWeight = FontWeight.Normal,
                    color = colorWhite,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}
