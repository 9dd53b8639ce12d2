/*
 * Implements GridCells for lazy grids. The column count is how many minSize cells fit, raised to
 * at least minColumns, and the width is then split into integer pixel sizes that differ by at most
 * one. equals and hashCode compare both parameters, so two instances built the same way count as
 * equal.
 */
package com.ixdavo.arrmatey.ui.helpers

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * As many columns as fit at [minSize] each, but never fewer than [minColumns]; the columns share
 * the width evenly.
 */
class MinColumnsAdaptiveGridCells(private val minSize: Dp, private val minColumns: Int = 3) : GridCells {
    override fun Density.calculateCrossAxisCellSizes(availableSize: Int, spacing: Int): List<Int> {
        // Adding one spacing to the available width allows for there being no gap after the last
        // column. Example: 1000px wide, spacing 10, minSize 200px gives 1010/210 = 4 columns, so
        // cellsSpace is 970 and the cells are 243, 243, 242, 242.
        val fitting = (availableSize + spacing) / (minSize.roundToPx() + spacing)
        val count = maxOf(fitting, minColumns)
        val cellsSpace = availableSize - spacing * (count - 1)
        val size = cellsSpace / count
        val remainder = cellsSpace % count
        return List(count) { size + if (it < remainder) 1 else 0 }
    }

    override fun equals(other: Any?): Boolean =
        other is MinColumnsAdaptiveGridCells && minSize == other.minSize && minColumns == other.minColumns

    override fun hashCode(): Int = 31 * minSize.hashCode() + minColumns
}
