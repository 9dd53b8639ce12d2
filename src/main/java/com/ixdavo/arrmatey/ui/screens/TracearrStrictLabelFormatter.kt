/*
 * Maps a chart x-value to the label at that index. Out-of-range values are clamped to the first or
 * last label.
 */
package com.ixdavo.arrmatey.ui.screens

import com.patrykandpatrick.vico.compose.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.compose.cartesian.axis.Axis
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianValueFormatter

/**
 * Strict label formatter: looks up the exact index in the labels list.
 */
internal class TracearrStrictLabelFormatter(
    private val labels: List<CharSequence>,
) : CartesianValueFormatter {
    override fun format(
        context: CartesianMeasuringContext,
        value: Double,
        verticalAxisPosition: Axis.Position.Vertical?,
    ): CharSequence {
        // An empty list returns "" before coerceIn is reached, because the range (0, -1) would
        // throw.
        if (labels.isEmpty()) return ""
        // toInt truncates toward zero, so 2.7 picks index 2. With five labels, -3 clamps to 0 and
        // 10 clamps to 4.
        val idx = value.toInt().coerceIn(0, labels.size - 1)
        return labels[idx]
    }
}
