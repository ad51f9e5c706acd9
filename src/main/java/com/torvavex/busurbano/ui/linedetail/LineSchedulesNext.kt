/*
 * Renders a bold 16 sp section heading inside a lazy list item, using the text of the
 * frecuency_next string resource in the app's font and black colour.
 */
package com.torvavex.busurbano.ui.linedetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torvavex.busurbano.R
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.fonts

@Composable
fun LazyItemScope.LineSchedulesNext() {
    // Only top padding is applied. Ellipsis is set without a maxLines limit, so the text wraps and
    // is truncated only when its height is constrained.
    Text(
        stringResource(id = R.string.frecuency_next), Modifier.padding(top = 16.dp, start = 0.dp),
        overflow = TextOverflow.Ellipsis, color = colorBlack,
        fontWeight = FontWeight.Bold, fontFamily = fonts, fontSize = 16.sp
    )
}
