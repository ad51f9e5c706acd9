package com.torvavex.busurbano.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Sample content used to preview DialogView.
internal object ComposableSingletonsDialogViewKt {
    val sampleText: @Composable () -> Unit = {
        Text(text = "Aquí va la modal")
    }

    /**
     * Sample DialogView with a fixed true flag, an empty callback and sampleText as content.
     */
    val sampleDialog: @Composable () -> Unit = {
        DialogView(
            true,
            { },
            content = sampleText
        )
    }
}
