/*
 * Stop callback whose invoke ignores its argument and does nothing.
 */
package com.torvavex.busurbano.ui.stopdetail

import com.torvavex.busurbano.model.Stop

object StopDetailBodyNoOpStop : (Stop) -> Unit {
    override fun invoke(stop: Stop) {}
}
