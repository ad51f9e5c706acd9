/*
 * A no-argument callback whose invoke does nothing at all.
 */
package com.torvavex.busurbano.ui.stopdetail

object StopDetailBodyNoOpAction : () -> Unit {
    override fun invoke() {}
}
