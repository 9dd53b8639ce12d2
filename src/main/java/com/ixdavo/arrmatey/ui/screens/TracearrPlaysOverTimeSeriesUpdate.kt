package com.ixdavo.arrmatey.ui.screens

import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.compose.cartesian.data.lineSeries

/** Feeds the plays-over-time points into the line chart's model producer. */
internal suspend fun tracearrPlaysOverTimeSeriesUpdate(
    modelProducer: CartesianChartModelProducer,
    points: List<Int>,
) {
    // Running total of plays up to each point.
    var cumulative = 0
    // Per-bucket counts [3, 0, 2] become [3, 3, 5]. An empty list stays empty.
    val cumulativePoints = points.map { count ->
        cumulative += count
        cumulative
    }
    modelProducer.runTransaction {
        lineSeries {
            series(y = cumulativePoints)
        }
    }
}
