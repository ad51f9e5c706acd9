/*
 * Holds a preview lambda that renders SquareButtonView with the filled Material bus icon.
 */
package com.torvavex.busurbano.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsBus
import androidx.compose.runtime.Composable

// Sample content used to preview SquareButtonView.
internal object ComposableSingletonsSquareButtonViewKt {
    val sampleButton: @Composable () -> Unit = {
        SquareButtonView(Icons.Filled.DirectionsBus)
    }
}
