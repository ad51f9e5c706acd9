/*
 * Shows a bus stop's position on a Google map inside a dialog. StopMapView renders nothing for a
 * null stop and otherwise hands the stop to StopMapContentView inside DialogView. The content view
 * converts the stored coordinates to degrees, starts the camera on them at zoom 17 and places one
 * marker titled with the stop name.
 */
package com.torvavex.busurbano.ui.stopdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.ui.components.DialogView
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme

@Composable
fun StopMapView(stop: Stop?, openDialog: Boolean, onDismissRequest: () -> Unit) {
    // A null stop shows no dialog, whatever openDialog says.
    if (stop != null) {
        DialogView(openDialog = openDialog, onDismissRequest = onDismissRequest, 0.dp) {
            StopMapContentView(stop = stop)
        }
    }
}

@Composable
fun StopMapContentView(stop: Stop) {

    // Coordinates are stored as integer micro-degrees
    val latitudeE6 = stop.coordinates?.latitude
    val longitudeE6 = stop.coordinates?.longitude

    // If either coordinate is missing, the content composes nothing, so the dialog opens empty.
    if (latitudeE6 != null && longitudeE6 != null) {
        // Dividing by 1E6 turns micro-degrees into degrees, so 43012345 becomes 43.012345.
        val coordinate = LatLng(latitudeE6.toDouble() / 1E6, longitudeE6.toDouble() / 1E6)

        // The initializer runs only when first remembered, so a later coordinate change moves the
        // marker but not the camera.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(coordinate, 17f)
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            GoogleMap(modifier = Modifier
                .fillMaxWidth()
                .height(300.dp),
                cameraPositionState = cameraPositionState) {
                Marker(
                    position = coordinate,
                    title = stop.name,
                )
            }
        }
    }
}

@Preview
@Composable
fun StopMapContentViewPreview() {
    // The map appears in the preview only if a default Stop has both coordinates.
    val stop = Stop()
    LucusBusLugoBusTheme {
        StopMapContentView(stop)
    }
}
