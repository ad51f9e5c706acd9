/*
 * Adds a fixed 16 dp blank gap as one item of a lazy list, with no state and no drawing.
 */
package com.torvavex.busurbano.ui.stopdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.StopDetailViewItem1() {
    // Only the height is set, so the spacer has zero width.
    Spacer(modifier = Modifier.height(16.dp))

}
