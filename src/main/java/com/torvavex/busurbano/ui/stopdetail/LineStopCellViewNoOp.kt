/*
 * Accepts a Line and ignores it; a callback that does nothing.
 */
package com.torvavex.busurbano.ui.stopdetail

import com.torvavex.busurbano.model.Line

object LineStopCellViewNoOp : (Line) -> Unit {
    override fun invoke(line: Line) {}
}
