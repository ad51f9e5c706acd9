/*
 * Emits a lazy-list item that is just 16 dp of empty space, the same output as
 * StopDetailViewItem1.
 */
package com.torvavex.busurbano.ui.stopdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.StopDetailViewItem2() {
    // The width is left at zero, and the item draws nothing.
    Spacer(modifier = Modifier.height(16.dp))

}
