/*
 * Builds a full-screen empty or error state from an optional EmptyData: a white or custom
 * background, then an optional looping Lottie animation, a title, a description and an action
 * button stacked top-down and centred. EmptyScreenView passes each nullable field to its own
 * composable, and each of those draws nothing when its input is null. With null data only the
 * background and the top spacer remain. The animation is loaded from the app's assets by file name
 * and recoloured at runtime. The preview wraps the screen in the app theme with sample data.
 */
package com.torvavex.busurbano.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.colorGray3X
import com.torvavex.busurbano.ui.theme.colorLottieAnimation
import com.torvavex.busurbano.ui.theme.colorTransparent
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.fonts
import java.util.Locale

@Composable
fun EmptyScreenView(data: EmptyData? = null) {
    // Falls back to colorWhite both when data is null and when data gives no background colour.
    val backgroundEmpty = data?.backgroundColor ?: colorWhite
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(
                backgroundEmpty
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 100dp top gap puts the content in the upper part of the screen rather than the
        // vertical centre, since the arrangement is Top.
        Spacer(modifier = Modifier.height(100.dp))
        EmptyAnimation(animation = data?.animation)
        EmptyImage()
        EmptyTitle(
            title = data?.title,
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp)
        )
        EmptyDescription(
            description = data?.description,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )
        EmptyAction(
            actionTitle = data?.actionTitle,
            action = data?.action,
            modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp)
        )
    }
}
@Composable
fun EmptyAnimation(animation: String?) {
    LottieAnimation(animation = animation)
}

/**
 * Plays an asset animation on an endless loop inside a fixed box, 200 by 200 dp by default, and
 * skips everything when the asset name is null.
 */
@Composable
fun LottieAnimation(
    animation: String?, width: Dp = 200.dp, height: Dp = 200.dp
) {
    animation?.let {
        // LottieCompositionSpec.Asset reads the named JSON file from the app's assets folder, so
        // the name must match that file, for example "empty_bus_white.json" in the preview.
        val composition
                by rememberLottieComposition(
                    LottieCompositionSpec.Asset(animation)
                )
        val progress by animateLottieCompositionAsState(
            composition, iterations = LottieConstants.IterateForever, clipSpec = null
        )
        // Replaces the fill colour of the layer path "H2" > "Shape 1" > "Fill 1" with
        // colorLottieAnimation, so the asset's own colour there is not shown; a path that does not
        // exist in the file changes nothing.
        val dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                LottieProperty.COLOR, colorLottieAnimation.toArgb(), "H2", "Shape 1", "Fill 1"
            )
        )
        // The composition and progress arguments select Lottie's library overload, not a recursive
        // call to this function. ContentScale.Fit keeps the animation's aspect ratio inside the
        // box.
        LottieAnimation(
            modifier = Modifier
                .width(width)
                .height(height),
            composition = composition,
            progress = progress,
            dynamicProperties = dynamicProperties,
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun EmptyImage() {}

@Composable
fun EmptyTitle(title: String?, modifier: Modifier = Modifier) {
    title?.let {
        Text(
            text = title,
            modifier = modifier,
            color = colorGray3X,
            fontSize = 38.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fonts,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun EmptyDescription(description: String?, modifier: Modifier = Modifier) {
    description?.let {
        Text(
            text = description,
            modifier = modifier,
            color = colorGray3X,
            fontSize = 18.sp,
            fontFamily = fonts,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun EmptyAction(actionTitle: String?, action: (() -> Unit)?, modifier: Modifier = Modifier) {
    // Locale.ROOT makes the uppercase result independent of the device language, so "retry" always
    // becomes "RETRY".
    val title = actionTitle?.uppercase(Locale.ROOT)
    // Both the label and the click handler must be present; if either is null, no button is drawn.
    if (title != null && action != null)
        Button(
            onClick = { action() },
            modifier = modifier,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorBlack,
                contentColor = colorTransparent
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            // The text colour is set explicitly to white, so the label does not take the
            // transparent contentColor given to the button. With zero content padding, the text's
            // 16dp horizontal padding is the only inner spacing.
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                color = colorWhite,
                fontSize = 18.sp,
                fontFamily = fonts,
                textAlign = TextAlign.Center
            )
        }
}

@Preview(showBackground = true)
@Composable
fun EmptyScreenViewPreview() {
    // The theme wrapper lets the preview resolve theme values the same way the app does.
    LucusBusLugoBusTheme {
        EmptyScreenView(
            data = EmptyData(
                animation = "empty_bus_white.json",
                title = "Opps",
                description = "You have an error",
                backgroundColor = colorWhite
            )
        )
    }
}
