// Part of the Realm stand-in (Realm's Android library needs native code): where callbacks are
// handed to Android's main looper, as the real library does for looper threads.
package io.realm

import android.os.Handler
import android.os.Looper

internal object MainThread {
    fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
