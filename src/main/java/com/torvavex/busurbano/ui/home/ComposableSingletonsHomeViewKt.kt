/*
 * Holds the info icon used for the home screen's about entry, tinted black and labelled with the
 * about title, so screen readers announce the same text as the dialog heading.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvavex.busurbano.R
import com.torvavex.busurbano.ui.theme.colorBlack

/** Shared composable content used by the home screen: the "about" info icon. */
object ComposableSingletonsHomeViewKt {
    /**
     * Being a val, this one lambda is shared by every caller, and internal keeps it inside the
     * module.
     */
    internal val aboutIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = stringResource(id = R.string.about_title),
            tint = colorBlack
        )
    }
}
