/*
 * One body-text style for plain labels: the app's black, 16 sp, in the app font family.
 */
package com.torvavex.busurbano.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.fonts

@Composable
fun TextView(text: String) {
    Text(text = text, color = colorBlack, fontSize = 16.sp, fontFamily = fonts)
}
