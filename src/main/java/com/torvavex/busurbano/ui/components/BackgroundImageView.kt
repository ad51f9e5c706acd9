/*
 * Draws a full-size background image, painting a bundled drawable when no URL is given and
 * otherwise a Coil painter that loads the URL and shows that same drawable while loading, on error
 * or for a null request.
 */
package com.torvavex.busurbano.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.size.Scale
import com.torvavex.busurbano.R

@Composable
fun BackgroundImageView(
    imageUrl: String? = null,
    contentDescription: String? = "",
    placeholderDrawableRes: Int = R.drawable.lugo_romano,
    modifier: Modifier = Modifier,
) {
    // A null imageUrl skips Coil entirely, so no request is made and the placeholder resource is
    // painted directly.
    val loadImage = if (imageUrl == null) {
        painterResource(placeholderDrawableRes)
    } else {
        // The execute callback returns true for every state pair, so the painter never skips
        // running its request.
        rememberImagePainter(
            imageUrl,
            LocalImageLoader.current,
            onExecute = ImagePainter.ExecuteCallback { _, _ -> true },
            builder = {
                crossfade(true)
                placeholder(placeholderDrawableRes)
                error(placeholderDrawableRes)
                fallback(placeholderDrawableRes)
                scale(Scale.FILL)
            }
        )
    }

    // Crop fills the bounds and cuts off any overflow, so no empty bands show.
    Image(
        painter = loadImage,
        contentDescription = contentDescription,
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
