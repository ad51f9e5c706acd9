/*
 * Groups optional values (animation, title, description, action label, callback and background
 * color), each defaulting to null.
 */
package com.torvavex.busurbano.ui.components

import androidx.compose.ui.graphics.Color

data class EmptyData(
    val animation: String? = null,
    val title: String? = null,
    val description: String? = null,
    val actionTitle: String? = null,
    val action: (() -> Unit)? = null,
    val backgroundColor: Color? = null
)
