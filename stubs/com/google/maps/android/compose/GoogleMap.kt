// Stand-in for Google Maps for Compose's GoogleMap and Marker (the Maps SDK is a renderer that is
// not here): a plain light box showing the camera target and each marker's title as text; only
// the members this app calls.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

/** Shows the camera target, e.g. "43.010000, -7.556000", above the [content] (markers). */
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    content: @Composable () -> Unit = {},
) {
    // No map, tiles or gestures are drawn here and markers get no place, unlike Maps Compose,
    // which renders a MapView.
    Box(modifier = modifier.background(Color(0xFFEEEEEE))) {
        Column(modifier = Modifier.padding(8.dp)) {
            BasicText(text = formatLatLng(cameraPositionState.position.target))
            content()
        }
    }
}

/** Shows the [title], if any, as text; [position] is not drawn. */
@Composable
fun Marker(position: LatLng, title: String? = null) {
    if (title != null) {
        BasicText(text = title)
    }
}

private fun formatLatLng(latLng: LatLng): String =
    String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude)
