/*
 * Draws one pill-shaped button that shows white-on-black when selected and black-on-white
 * otherwise. The caller owns both the selected flag and the click handler, so the button holds no
 * state and only redraws when those arguments change.
 */
package com.torvavex.busurbano.ui.linedetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.fonts

@Composable
fun ButtonDirectionView(text: String, selected: Boolean, onClick: () -> Unit) {

    // Both colours flip together on the selected flag, so the text always contrasts with its
    // background.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = if (!selected) colorWhite else colorBlack,
        contentColor = if (!selected) colorBlack else colorWhite
    )
    Button(
        onClick = onClick, modifier = Modifier,
        elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
        shape = RoundedCornerShape(46.dp),
        colors = buttonColors,
        contentPadding = PaddingValues(0.dp),
    ) {
        // The Button's content padding is zero, so this 16 dp horizontal padding alone sets the
        // label's side spacing. The text colour repeats the contentColor choice explicitly, and
        // the label is limited to one line.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = if (!selected) colorBlack else colorWhite,
            fontSize = 14.sp, fontFamily = fonts,
            maxLines = 1,
        )
    }
}
