/*
 * Gives Material components one light palette built from the app colours; colours not named here
 * keep the lightColors defaults.
 */
package com.torvavex.busurbano.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val colors = lightColors(
    primary = colorBlack,
    onPrimary = colorWhite,
    background = colorWhite,
    surface = colorWhite,
)

@Composable
fun LucusBusLugoBusTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = colors, content = content)
}
