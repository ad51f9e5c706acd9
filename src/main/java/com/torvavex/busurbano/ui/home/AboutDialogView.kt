/*
 * Shows an about dialog whose bold title and description come from string resources.
 * AboutDialogView passes openDialog and onDismissRequest unchanged to DialogView and gives it
 * AboutDialogContentView as its content. AboutDialogContentView can also be drawn on its own, and
 * the preview does this inside the app theme.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavex.busurbano.R
import com.torvavex.busurbano.ui.components.DialogView
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.fonts

@Composable
fun AboutDialogView(
    openDialog: Boolean,
    onDismissRequest: () -> Unit
) {
    DialogView(
        openDialog = openDialog,
        onDismissRequest = onDismissRequest,
        content = {
            AboutDialogContentView()
        }
    )
}

@Composable
fun AboutDialogContentView() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The start padding of 0dp adds no inset, and text too long for its space is cut off with
        // an ellipsis.
        Text(
            modifier = Modifier.padding(start = 0.dp),
            text = stringResource(id = R.string.about_title),
            fontFamily = fonts,
            color = colorBlack,
            overflow = TextOverflow.Ellipsis,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp
        )
        // The two padding calls stack, so the only real gap is the 16dp above the description that
        // separates it from the title.
        Text(
            modifier = Modifier
                .padding(start = 0.dp)
                .padding(top = 16.dp),
            text = stringResource(id = R.string.about_description),
            fontFamily = fonts,
            color = colorBlack,
            overflow = TextOverflow.Ellipsis,
            fontSize = 16.sp
        )
    }
}

/**
 * Previews the content alone, so the layout can be checked without a dialog being opened.
 */
@Preview(showBackground = true)
@Composable
fun AboutDialogViewPreview() {
    LucusBusLugoBusTheme {
        AboutDialogContentView()
    }
}
