/*
 * Shows a white, rounded-corner Compose dialog only while the caller's flag is true, with the
 * caller's content in a padded column above a close button at the right end. Outside taps, back
 * presses and the close button all call the same onDismissRequest, so the caller must set
 * openDialog to false there to hide the dialog. The preview shows one with sample text inside the
 * app theme.
 */
package com.torvavex.busurbano.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.torvavex.busurbano.R
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme

@Preview
@Composable
fun DialogViewPreview() = LucusBusLugoBusTheme {
    DialogView(
        openDialog = true,
        onDismissRequest = {}
    ) {
        TextView(text = "Test text in a dialog.")
    }
}

@Composable
fun DialogView(
    openDialog: Boolean,
    onDismissRequest: () -> Unit,
    padding: Dp = 16.dp,
    content: @Composable () -> Unit,
) {
    // When false, nothing is composed. The dialog closes only after the caller changes this flag.
    if (openDialog) {
        val cornerSize = 4.dp
        Dialog(
            onDismissRequest = onDismissRequest
        ) {
            Box(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(cornerSize))
                    .padding(0.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // weight(1f, false) measures this column after the close row. Tall content
                    // then shrinks to leave the button room, and short content is not stretched to
                    // fill the space.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(padding)
                            .weight(1f, false),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Each child the content emits is stacked top to bottom, left aligned,
                        // inside the padding given by the caller.
                        content()
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // CenterEnd in the full-width Box pushes the button to the right edge.
                            // Its fixed 16dp side inset does not change with the padding
                            // parameter.
                            ButtonPlainView(
                                text = stringResource(R.string.close),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .align(Alignment.CenterEnd),
                                action = { onDismissRequest() }
                            )
                        }
                    }
                }
            }
        }
    }
}
