package com.torvavex.busurbano.ui.components

import androidx.compose.runtime.Composable

// Sample content used to preview HeaderView.
internal object ComposableSingletonsHeaderViewKt {
    /**
     * Fixed sample strings, passed positionally in HeaderView's parameter order.
     */
    val sampleHeader: @Composable () -> Unit = {
        HeaderView("Alfonso X El Sabio", "A Piringalla - Campus")
    }
}
