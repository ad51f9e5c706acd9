/*
 * Shows an optional title above a horizontally scrolling row that draws each list item with the
 * caller's content lambda, and leaves the column empty when the list is null or empty.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun <T> HorizontalCarouselView(
    title: String?,
    list: List<T>?,
    content: @Composable (T) -> Unit
) {
    // The scroll state is remembered across recompositions, even while the row is hidden.
    val state = rememberLazyListState()
    Column {
        // A null list counts as size 0, so neither the title nor the row appears.
        if (list?.size?:0 > 0) {
            title?.let { HomeTitleSectionView(it) }
            LazyRow(
                state = state,
                contentPadding = PaddingValues(8.dp)
            ) {
                list?.let {
                    // Items are passed to content in list order.
                    items(it) { item ->
                        content(item)
                    }
                }
            }
        }
    }
}
