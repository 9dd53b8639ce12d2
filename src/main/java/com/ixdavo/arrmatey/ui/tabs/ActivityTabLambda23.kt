/*
 * Draws, as a callable object given the caller's FlowRowScope, one card per stats window in a
 * fixed order: all time, last 30 days, last 7 days. Each card shows its label and then two lines
 * drawn by TracearrUsersScreenLambda13 over that window.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all_time
import com.ixdavo.arrmatey.shared.last_30_days
import com.ixdavo.arrmatey.shared.last_7_days
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserStatsWindow
import com.ixdavo.arrmatey.ui.screens.TracearrUsersScreenLambda13
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The cards of a Tracearr user's stats windows (all time, the last 30 and the last 7 days), each
 * with its plays and watch time, laid in the caller's flow row; a window that is missing has no card.
 */
class ActivityTabLambda23(
    private val allTime: TracearrUserStatsWindow?,
    private val last30: TracearrUserStatsWindow?,
    private val last7: TracearrUserStatsWindow?,
    @Suppress("unused") private val changed: Int,
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) = with(scope) {
        // return@forEach skips only a null window, so the remaining cards keep their order.
        listOf(MR.strings.all_time to allTime, MR.strings.last_30_days to last30, MR.strings.last_7_days to last7)
            .forEach { (label, window) ->
                if (window == null) return@forEach
                // weight(1f) shares each line of the flow row among its cards: with one window
                // null, the two remaining cards split the width evenly.
                Card(
                    modifier = Modifier.weight(1f),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest),
                ) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(mokoString(label), style = MaterialTheme.typography.labelMedium)
                        TracearrUsersScreenLambda13(window, 0)()
                        TracearrUsersScreenLambda13(window, 1)()
                    }
                }
            }
    }
}
