/*
 * Another no-argument callback; its invoke likewise does nothing when called.
 */
package com.torvavex.busurbano.ui.stopdetail

object StopDetailBodyNoOpAction2 : () -> Unit {
    override fun invoke() {}
}
