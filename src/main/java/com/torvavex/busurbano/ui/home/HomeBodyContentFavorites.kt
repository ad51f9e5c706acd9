/*
 * Renders the given favorites as a horizontal carousel under the favorite-stops title, for use as
 * lazy list item content.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvavex.busurbano.R
import com.torvavex.busurbano.model.local.Favorite

class HomeBodyContentFavorites(
    private val favorites: List<Favorite>,
    private val onNavigateFavoriteClick: (Favorite) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        HorizontalCarouselView(
            title = stringResource(id = R.string.stops_favorites),
            list = favorites
        ) {
            // `it` is the favorite the carousel passes to this lambda; the cell also gets the
            // click callback.
            FavoriteCellView(it, onNavigateFavoriteClick)
        }
    }
}
