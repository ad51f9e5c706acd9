/*
 * Splits the screen vertically: the caller's content takes all the height left after a fixed 50 dp
 * strip at the bottom.
 */
package com.torvavex.busurbano.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavex.busurbano.ui.theme.colorGray3X

/**
 * The screen's content above a banner slot at the bottom. No ad network is here: the slot is a
 * plain stand-in banner that shows nothing but its area.
 */
@Composable
fun BannerAdViewContainer(content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) is measured after the fixed strip, so the content shrinks rather than pushing
        // the strip off screen.
        Box(modifier = Modifier.weight(1f)) {
            content()
        }
        // Empty box: only its size and background colour show.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(colorGray3X)
        )
    }
}
