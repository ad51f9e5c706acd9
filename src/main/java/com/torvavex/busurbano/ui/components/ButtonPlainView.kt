/*
 * Draws a flat, text-only Material Button with no elevation, no corner rounding, no padding and a
 * transparent background, showing the label in bold uppercase on a single line; the preview
 * renders it inside the app theme.
 */
package com.torvavex.busurbano.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme
import com.torvavex.busurbano.ui.theme.colorGray3X
import com.torvavex.busurbano.ui.theme.colorTransparent
import com.torvavex.busurbano.ui.theme.fonts

/**
 * The label is uppercased when drawn, so callers can pass any case; for example "comenzar" shows
 * as COMENZAR.
 */
@Composable
fun ButtonPlainView(
    text: String,
    modifier: Modifier = Modifier,
    action: () -> Unit
) {
    // The gray is set both in buttonColors and on the Text itself, so the label keeps that color
    // whatever content color the button supplies.
    Button(
        modifier = modifier,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp
        ),
        shape = RoundedCornerShape(0.dp),
        contentPadding = PaddingValues(0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorTransparent,
            contentColor = colorGray3X
        ),
        onClick = action,
        content = {
            Text(
                text = text.uppercase(),
                modifier = Modifier,
                color = colorGray3X,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fonts,
                maxLines = 1
            )
        }
    )
}

@Preview
@Composable
fun ButtonPlainViewPreview() {
    LucusBusLugoBusTheme {
        ButtonPlainView(text = "comenzar", action = {})
    }
}
