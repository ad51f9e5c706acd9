/*
 * Draws a 260dp-tall header by stacking three layers in a Box: the output of BackgroundImageView
 * blurred by 8dp, a black overlay at 30% opacity, and a white text column pinned to the
 * bottom-left corner. HeaderView passes its nullable title and subtitle down to the two text
 * composables, and each of them draws nothing when given null.
 */
package com.torvavex.busurbano.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.fonts

@Composable
fun HeaderView(
    title: String?,
    subtitle: String? = null
) {
    // Box draws its children in declaration order, so the overlay covers the blurred layer and the
    // text sits on top of both. Moving the text above the overlay would dim it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(260.dp)
    ) {
        BackgroundImageView(modifier = Modifier.blur(8.dp))
        // Dark overlay over the blurred background image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorBlack.copy(alpha = 0.3f))
        )
        // Anchoring at BottomStart makes longer titles grow upward from the bottom edge, inside
        // 16dp of padding.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleHeaderView(text = title, modifier = Modifier)
            // The subtitle is skipped when it is null. A null title is already handled inside
            // TitleHeaderView, so only the subtitle would show.
            if (subtitle != null) SubtitleHeaderView(text = subtitle)
        }
    }
}

@Composable
fun TitleHeaderView(text: String?, modifier: Modifier = Modifier) {
    // With null text, no Text is emitted and no space is taken.
    if (text != null) {

        Text(
            modifier = modifier,
            text = text,
            color = colorWhite,
            fontSize = 24.sp,
            fontFamily = fonts,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

@Composable
fun SubtitleHeaderView(text: String?, modifier: Modifier = Modifier) {
    if (text != null) {
        // Matches the title style but uses 14sp, and is cut with an ellipsis after three lines.
        Text(
            modifier = modifier,
            text = text,
            color = colorWhite,
            fontSize = 14.sp,
            fontFamily = fonts,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

@Preview(showBackground = true)
@Composable
fun HeaderViewPreview() {
    // The theme wrapper lets the preview use the app's theme values.
    LucusBusLugoBusTheme {
        HeaderView(title = "Linea 1", subtitle = "Hospital Meixoeiro")
    }
}
