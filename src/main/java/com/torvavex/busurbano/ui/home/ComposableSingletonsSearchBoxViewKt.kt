/*
 * Places SearchBoxView at the top left of a column that fills all the space it is given and paints
 * that space white.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavex.busurbano.ui.theme.colorWhite

/** Shared composable content: the search box on a full-size white background. */
object ComposableSingletonsSearchBoxViewKt {
    /**
     * fillMaxSize comes before background, so the white covers the whole area and not just the
     * search box.
     */
    internal val searchBoxOnWhite: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 16dp padding goes to the search box, so the white background shows on every side
            // of it.
            SearchBoxView(Modifier.padding(16.dp))
        }
    }
}
