package com.ixdavo.arrmatey.ui.screens

import com.patrykandpatrick.vico.compose.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.compose.cartesian.axis.Axis
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianValueFormatter

/**
 * Labels an x-axis bucket on the "Plays by hour" chart with a compact 12-hour clock marker
 * (12am / 3am / 12pm / 5pm).
 */
internal object TracearrHourFormatter : CartesianValueFormatter {
    override fun format(
        context: CartesianMeasuringContext,
        value: Double,
        verticalAxisPosition: Axis.Position.Vertical?,
    ): CharSequence {
        // mod keeps the hour in 0..23 even for negative or wrapped values: -1 becomes 23 ("11pm")
        // and 25 becomes 1 ("1am").
        val hour = value.toInt().mod(24)
        return when (hour) {
            0 -> "12am"
            12 -> "12pm"
            in 1..11 -> "${hour}am"
            else -> "${hour - 12}pm"
        }
    }
}
