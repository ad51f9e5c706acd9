/*
 * Inserts a fixed 16 dp vertical gap. As a LazyItemScope extension, it can only be called inside a
 * lazy list item.
 */
package com.torvavex.busurbano.ui.linedetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.LineDetailViewSpacer() {
    Spacer(Modifier.height(16.dp))
}
