/*
 * The single font family used by TextView and the splash title.
 */
package com.torvavex.busurbano.ui.theme

import androidx.compose.ui.text.font.FontFamily

val fonts = FontFamily.SansSerif
