/*
 * Draws the top item of a stop's detail list: a header with the stop name and a readable distance,
 * with a back button at the top start and a map button and favorite toggle at the top end. It
 * holds no state of its own; what it shows comes from the constructor values, and the callbacks
 * run only on clicks.
 */
package com.torvavex.busurbano.ui.stopdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Map
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.ui.components.HeaderView
import com.torvavex.busurbano.ui.components.SquareButtonView
import com.torvavex.busurbano.ui.theme.colorFavorite

class StopDetailBodyItemContent(
    private val stop: Stop?,
    private val distanceInMeters: Float?,
    private val onNavigateBack: () -> Unit,
    private val isFavorite: Boolean,
    private val onOpenMap: () -> Unit,
    private val onFavoriteClick: (Stop) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        // Box stacks its children, so the buttons below draw over the header, each placed by its
        // own padding and alignment.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Both values may be null: stop?.name is null when stop is null, and the nullable
            // distance goes to distanceHumanReadable as is.
            HeaderView(
                stop?.name,
                distanceHumanReadable(distanceInMeters)
            )

            SquareButtonView(
                icon = Icons.Filled.ArrowBack,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                onClick = onNavigateBack
            )

            Row(
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp)
                    .align(Alignment.TopEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The map button appears only when a stop exists and has coordinates; otherwise
                // the favorite button sits alone at the top end.
                if (stop?.coordinates != null) {
                    SquareButtonView(
                        icon = Icons.Filled.Map,
                        modifier = Modifier.padding(end = 16.dp),
                        onClick = onOpenMap
                    )
                }

                // A click with a null stop does nothing, because onFavoriteClick needs a non-null
                // Stop; isFavorite picks the filled or outlined icon.
                SquareButtonView(
                    icon = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    selected = isFavorite,
                    colorSelected = colorFavorite,
                    modifier = Modifier,
                    onClick = { if (stop != null) onFavoriteClick(stop) },
                )
            }
        }
    }
}
