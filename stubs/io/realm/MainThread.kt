// Part of the Realm stand-in (Realm's Android library needs native code): where callbacks are
// handed to Android's main looper, as the real library does for looper threads.
package io.realm

import android.os.Handler
import android.os.Looper

internal object MainThread {
    /** Replaceable only so the logic can be checked on a plain JVM, which has no main looper. */
    @Volatile
    var post: (() -> Unit) -> Unit = { block -> Handler(Looper.getMainLooper()).post { block() } }
}
