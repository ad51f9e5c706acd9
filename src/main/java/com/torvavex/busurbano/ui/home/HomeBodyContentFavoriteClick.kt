/*
 * Callback object that accepts a favorite and does nothing with it.
 */
package com.torvavex.busurbano.ui.home

import com.torvavex.busurbano.model.local.Favorite

class HomeBodyContentFavoriteClick : (Favorite) -> Unit {

    // Default no-op handler.
    override fun invoke(favorite: Favorite) {
    }
}
