package com.torvavex.busurbano.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Sample content used to preview DialogView.
internal object ComposableSingletonsDialogViewKt {
    val lambda1: @Composable () -> Unit = {
        Text(text = "Aquí va la modal")
    }

    /**
     * Sample DialogView with a fixed true flag, an empty callback and lambda1 as content.
     */
    val lambda2: @Composable () -> Unit = {
        DialogView(
            true,
            { },
            content = lambda1
        )
    }
}
