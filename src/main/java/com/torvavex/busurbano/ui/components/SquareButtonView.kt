/*
 * Renders a 40 by 40 dp white, slightly raised Material button holding one icon, tinting the icon
 * with a caller-chosen colour only while selected. Every parameter but the icon has a default, and
 * clicks go straight to the supplied callback.
 */
package com.torvavex.busurbano.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme

@Composable
fun SquareButtonView(
    icon: ImageVector,
    selected: Boolean = false,
    colorSelected: Color = colorBlack,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = colorWhite,
        contentColor = colorBlack
    )
    val buttonElevation = ButtonDefaults.elevation(defaultElevation = 4.dp)
    // Height and width are appended after the caller's modifier, giving the button a fixed 40 dp
    // square.
    val buttonModifier = modifier.height(40.dp).width(40.dp)
    val buttonShape = RoundedCornerShape(8.dp)
    // Zero content padding leaves the full 40 dp for the 24 dp icon, about 8 dp on each side.
    val buttonPadding = PaddingValues(0.dp)

    Button(
        onClick = onClick,
        colors = buttonColors,
        elevation = buttonElevation,
        modifier = buttonModifier,
        shape = buttonShape,
        contentPadding = buttonPadding
    ) {
        // The empty content description gives the icon no spoken label; when not selected the tint
        // is black regardless of colorSelected.
        Icon(
            icon,
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(24.dp),
            tint = if (selected) colorSelected else colorBlack
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SquareButtonViewPreview() {
    // The preview shows only an empty row inside the app theme.
    LucusBusLugoBusTheme {
        Row {
        }
    }
}
