/*
 * Renders a home section heading as a single bold 24 sp white line, with 16 dp padding at the
 * sides and 8 dp above and below.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.fonts

@Composable
fun HomeTitleSectionView(title: String, modifier: Modifier = Modifier) {
    Text(text = title,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = colorWhite,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fonts,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1)
}
