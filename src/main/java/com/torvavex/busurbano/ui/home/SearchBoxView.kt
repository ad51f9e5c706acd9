/*
 * Renders a single-line search field inside a dark rounded card, with a back chevron on the left
 * and a search icon on the right. The typed text lives in local Compose state, and each edit is
 * also passed to the caller through onSearchTextChanged, so the parent can observe the text but
 * cannot set it. A search is submitted from the keyboard action or the search icon, each passing
 * the current text to onSearchSubmit. The chevron clears the local text and then calls
 * onClearClick, and a preview shows the view inside the app theme.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.LocalTextStyle

import com.torvavex.busurbano.R
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.fonts

/**
 * All three callbacks default to no-ops, so the view can be placed with no arguments, as the
 * preview does. The caller's modifier is applied before the card's own width and height.
 */
@Composable
fun SearchBoxView(
    modifier: Modifier = Modifier,
    onSearchTextChanged: (String) -> Unit = {},
    onSearchSubmit: (String) -> Unit = {},
    onClearClick: () -> Unit = {}
) {
    // Keeps the field's text across recompositions. It starts empty and is never read from a
    // parameter, so it can only change through typing or the chevron.
    var searchText by remember { mutableStateOf("") }
    // This is nullable when no software keyboard controller is available, which is why it is
    // hidden with a safe call after Done.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so that the same requester stays attached to the text field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // Resolved here in composable scope so the placeholder can be shown inside the decoration box.
    val placeHolderString = stringResource(R.string.search_placeholder)

    // The card is fixed at 48 dp tall. The row inside is padded 4 dp on each side, which leaves 40
    // dp of height for the icons and text.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorBlack,
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier
                .padding(4.dp)
                .wrapContentWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.Top
        ) {
            // onValueChange updates local state before notifying the caller, so the decoration box
            // redraws with the new text and the callback receives the same value. ImeAction.Done
            // gives the keyboard a Done key, and onDone both submits and hides the keyboard.
            BasicTextField(
                value = searchText,
                onValueChange = {
                    searchText = it
                    onSearchTextChanged(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 0.dp)
                    .padding(start = 0.dp)
                    .onFocusChanged { focusState ->
                    }
                    .focusRequester(focusRequester),
                textStyle = TextStyle(
                    color = colorWhite,
                    fontSize = 18.sp,
                    fontFamily = fonts
                ),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        onSearchSubmit(searchText)
                        keyboardController?.hide()
                    },
                    onSearch = {
                        onSearchSubmit(searchText)
                    },
                    onSend = {
                        onSearchSubmit(searchText)
                    }
                ),
                singleLine = true,
                maxLines = 1,
                cursorBrush = SolidColor(colorWhite.copy(alpha = 0.8f)),
                decorationBox = { innerTextField ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Clearing writes "" straight into state without going through
                        // onValueChange. As a result, onSearchTextChanged is not told about this
                        // change; only onClearClick reports it.
                        IconButton(
                            onClick = {
                                searchText = ""
                                onClearClick()
                            },
                        ) {
                            // The icon dims to 0.8 alpha while the text is blank, so "   " still
                            // counts as empty. It returns to full alpha once any non-space
                            // character is typed.
                            Icon(
                                imageVector = Icons.Filled.ChevronLeft,
                                contentDescription = stringResource(R.string.close),
                                tint = colorWhite.copy(alpha = if (searchText.isBlank()) 0.8f else 1f)
                            )
                        }
                        // weight(1f) gives the text area all the width left over between the two
                        // icon buttons.
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            // The check uses isBlank rather than isEmpty, so text made only of
                            // spaces still shows the placeholder. The placeholder sits in the same
                            // Box as the field, so the two overlap.
                            if (searchText.isBlank()) {
                                Text(
                                    text = placeHolderString,
                                    style = LocalTextStyle.current.copy(
                                        color = colorWhite.copy(alpha = 0.8f),
                                        fontSize = 16.sp
                                    )
                                )
                            }
                            // This is called after the placeholder so that the typed text and the
                            // cursor draw on top of it.
                            innerTextField()
                        }
                        // The search icon submits the current text even when it is blank. Any
                        // check for empty queries is left to onSearchSubmit.
                        IconButton(
                            onClick = {
                                onSearchSubmit(searchText)
                            },
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Search,
                                contentDescription = stringResource(R.string.search_placeholder),
                                tint = colorWhite.copy(alpha = if (searchText.isBlank()) 0.8f else 1f)
                            )
                        }
                    }
                },
            )

            LaunchedEffect(Unit) {
            }
        }
    }
}

/**
 * The preview shows no system UI and no background, so the black card appears on its own.
 */
@Preview(
    name = "SearchBoxView",
    group = "Preview",
    showBackground = false,
    showSystemUi = false
)
@Composable
fun SearchBoxViewPreview() {
    LucusBusLugoBusTheme { SearchBoxView() }
}
