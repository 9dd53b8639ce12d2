/*
 * Shows a 160dp pie chart centred above its legend, or a placeholder when there is nothing to
 * plot. The caller owns the chart and the model producer that holds its data. This composable only
 * lays them out.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.patrykandpatrick.vico.compose.pie.PieChart
import com.patrykandpatrick.vico.compose.pie.PieChartHost
import com.patrykandpatrick.vico.compose.pie.data.PieChartModelProducer

/**
 * The pie chart with its legend underneath, or a placeholder when there are no entries.
 */
@Composable
internal fun TracearrPieChartContent(
    entries: List<Pair<CharSequence, Pair<Int, Color>>>,
    chart: PieChart,
    modelProducer: PieChartModelProducer,
) {
    // Returning early skips both the host and the legend, so an empty list never reaches
    // PieChartHost.
    if (entries.isEmpty()) {
        EmptyChartPlaceholder()
        return
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PieChartHost(
            chart = chart,
            modelProducer = modelProducer,
            modifier = Modifier.size(160.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Each entry is a label paired with an (Int, Color). The legend drops the Int and keeps
        // the label and colour, so ("TV", (5, red)) becomes ("TV", red).
        val legendEntries = entries.map { it.first to it.second.second }
        LegendRow(legendEntries, null)
    }
}
