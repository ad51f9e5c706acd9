/*
 * Holds the app's fixed colour constants and parses colour strings. parseColor throws
 * IllegalArgumentException for text it cannot read, such as a missing "#".
 */
package com.torvavex.busurbano.ui.theme

import androidx.compose.ui.graphics.Color

val colorBlack = Color(0xFF151515)
val colorWhite = Color(0xFFFFFFFF)
val colorGray3X = Color(0xFF333333)
val colorGray5 = Color(0xFF555555)
val colorTransparent = Color(0x00000000)
val colorLottieAnimation = Color(0xFFFFC107)
val colorFavorite = Color(0xFFE53935)

/**
 * Parses a colour written as "#RRGGBB" or "#AARRGGBB", such as a line's colour.
 */
fun String.getColor(): Color = Color(android.graphics.Color.parseColor(this))
