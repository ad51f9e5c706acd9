/*
 * Draws one favorite as a fixed-size dark card with a place icon and the favorite's name in white.
 * Tapping anywhere on the card passes that same favorite back through onNavigateClick, which does
 * nothing unless the caller supplies one.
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
import com.torvavex.busurbano.model.local.Favorite
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.fonts

@Composable
fun FavoriteCellView(favorite: Favorite,
                     onNavigateClick: (Favorite) -> Unit = {}) {
    // The card is fixed at 220 by 80 dp inside 8 dp of outer padding, so a long name cannot make
    // it grow; the text is cut off instead.
    Card(
        modifier = Modifier
            .padding(8.dp)
            .width(220.dp)
            .height(80.dp)
            .clickable {
                // The whole favorite object is handed to the callback, not just its name.
                onNavigateClick(favorite)
            },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorBlack

    ) {
        Box(modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.CenterStart) {
            Row(verticalAlignment = Alignment.Top) {
                // A null name falls back to an empty string, both for the accessibility
                // description and for the shown text. The 4 dp top padding moves the icon down
                // because the row aligns its children to the top.
                Icon(imageVector = Icons.Filled.Place, contentDescription = favorite.name ?: "", modifier = Modifier.padding(top = 4.dp), tint = colorWhite)
                // At most three lines are shown, and overflowing text ends with an ellipsis.
                Text(
                    text = favorite.name ?: "",
                    modifier = Modifier.padding(
                        start = 8.dp
                    ),
                    color = colorWhite,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
            }
        }
}
