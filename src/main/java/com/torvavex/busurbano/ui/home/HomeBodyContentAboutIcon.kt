/*
 * Draws an info icon button in the top end corner of a full-width box and forwards taps to the
 * callback given at construction. Because the class implements the composable function type, an
 * instance can be used wherever @Composable (LazyItemScope) -> Unit content is expected.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torvavex.busurbano.R

/**
 * Kotlin allows no receiver function type as a supertype, so invoke gets the LazyItemScope as an
 * ordinary parameter.
 */
class HomeBodyContentAboutIcon(
    private val onAboutIconClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // align(TopEnd) overrides the box's TopStart for this child, and the box's full width
            // lets the button reach the far end edge.
            IconButton(
                onClick = { onAboutIconClick() },
                modifier = Modifier.align(Alignment.TopEnd),
            ) {
                // Text from resources names the button for screen readers.
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = stringResource(id = R.string.about_icon),
                    tint = MaterialTheme.colors.onPrimary
                )
            }
        }
    }
}
