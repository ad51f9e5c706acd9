/*
 * Places the search box inside a lazy list item and passes its submit and clear callbacks straight
 * through unchanged.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class HomeBodyContentSearchBox(
    private val onSearchSubmit: (String) -> Unit,
    private val onSearchClear: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The two padding calls add up: 16dp on both sides, 8dp above and 16dp below.
        SearchBoxView(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 16.dp),
            onSearchSubmit = onSearchSubmit,
            onClearClick = onSearchClear,
        )
    }
}
