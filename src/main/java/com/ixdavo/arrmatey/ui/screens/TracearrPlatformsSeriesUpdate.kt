package com.ixdavo.arrmatey.ui.screens

import com.patrykandpatrick.vico.compose.pie.data.PieChartModelProducer
import com.patrykandpatrick.vico.compose.pie.data.pieSeries

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Feeds the platform counts into the pie chart's model producer on the default dispatcher.
 */
internal suspend fun tracearrPlatformsSeriesUpdate(
    modelProducer: PieChartModelProducer,
    platformsData: List<Int>,
) {
    // The series is built on the default dispatcher rather than on the caller's dispatcher.
    withContext(Dispatchers.Default) {
        modelProducer.runTransaction {
            pieSeries { series(platformsData) }
        }
    }
}
