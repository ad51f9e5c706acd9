/*
 * Shows the splash screen and leaves it for home once the view model's ready flag turns true.
 * SplashView owns the view model and navigation. SplashContentView only draws the title and the
 * animation, so the preview can render it alone.
 */
package com.torvavex.busurbano.ui.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.torvavex.busurbano.ui.components.LottieAnimation
import com.torvavex.busurbano.ui.navigation.AppScreens
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.fonts

/**
 * Moves to home once the view model reports the app is ready.
 */
@Composable
fun SplashView(
    model: SplashViewModel = hiltViewModel(),
    navController: NavController
) {

    Scaffold(
        modifier = Modifier
        .background(colorBlack)
        .fillMaxSize()
    ) {

        // collectAsState recomposes this block on every change of appIsReady, which in turn
        // re-keys the effect below.
        val ready = model.appIsReady.collectAsState()

        // Drawn on every composition whatever the flag, so the splash stays visible until
        // navigation replaces it.
        SplashContentView()

        // Keyed on the ready flag, so the effect restarts whenever it changes. It navigates only
        // once the flag is true, and takes the splash off the back stack so back leaves the app.
        LaunchedEffect(ready.value) {
            if (ready.value) {
                navController.navigate(AppScreens.HomeScreen.route) {
                    popUpTo(AppScreens.SplashScreen.route) { inclusive = true }
                }
            }
        }

    }

}

/**
 * Takes no view model, so the preview below can render it without Hilt.
 */
@Composable
fun SplashContentView() {

    // Top-aligned column: spacer, title, gap and animation stack from the top, and the rest of the
    // height stays black.
    Column(
        modifier = Modifier
            .background(colorBlack)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Fixed top gap that pushes the title down from the top edge.
        Spacer(
            modifier = Modifier.height(180.dp)
        )

        // Ellipsis takes effect only if the title outgrows its width; the 4 dp top padding adds to
        // the 180 dp spacer above.
        Text(
            modifier = Modifier.padding(
                top = 4.dp,
                start = 0.dp
            ),
            text = "Lucus Bus",
            fontWeight = FontWeight.Bold,
            fontSize = 40.sp,
            color = colorWhite,
            fontFamily = fonts,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        LottieAnimation(
            "empty_bus_white.json",
            height = 300.dp,
            width = 300.dp
        )

    }

}

/**
 * Wrapped in the same theme MainActivity uses, so the preview shows the app's colours.
 */
@Preview
@Composable
fun SplashViewPreview() {

    LucusBusLugoBusTheme {

        SplashContentView()

    }

}
