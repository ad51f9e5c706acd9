/*
 * Renders one row of a lazy list of lines: it takes the Line at the given index and passes it to
 * LineStopCellView with its real-time entry and the navigate callback.
 */
package com.torvavex.busurbano.ui.stopdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.repositories.RealTimeLine

class LineItemContent(
    private val items: List<Line>,
    private val realTimeLines: List<RealTimeLine>?,
    private val onNavigateClick: (Line) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must be a valid index into items, otherwise this throws.
        val item = items[index]

        // When realTimeLines is null or no name equals item.line, the cell gets null; the first
        // match wins.
        LineStopCellView(
            item,
            realTimeLines?.find { it.name == item.line },
            onNavigateClick
        )
    }
}
