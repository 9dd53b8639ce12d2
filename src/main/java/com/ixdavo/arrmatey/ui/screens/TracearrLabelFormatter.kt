package com.ixdavo.arrmatey.ui.screens

import com.patrykandpatrick.vico.compose.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.compose.cartesian.axis.Axis
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianValueFormatter

/**
 * Label formatter that maps a numeric x-value back to the entry at that index. Without any
 * labels it falls back to the 1-based position; strict layouts use [TracearrStrictLabelFormatter].
 */
internal class TracearrLabelFormatter(
    private val labels: List<CharSequence>,
) : CartesianValueFormatter {
    override fun format(
        context: CartesianMeasuringContext,
        value: Double,
        verticalAxisPosition: Axis.Position.Vertical?,
    ): CharSequence {
        // With no labels, the 1-based position is shown: x-value 0 reads "1" and 4 reads "5".
        if (labels.isEmpty()) return (value.toInt() + 1).toString()
        // Out-of-range x-values clamp to the first or last label, so -2 gives labels[0] instead of
        // failing.
        val idx = value.toInt().coerceIn(0, labels.size - 1)
        return labels[idx]
    }
}
