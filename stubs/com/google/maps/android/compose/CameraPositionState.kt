// Stand-in for Google Maps for Compose's camera state (the Maps SDK is a renderer that is not
// here); only the members this app calls.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/**
 * Kept by plain remember, not rememberSaveable as in Maps Compose, so it is lost on recreation.
 */
class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)) {

    var position: CameraPosition by mutableStateOf(position)
}

/** [init] runs only when the state is first created. */
@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }
