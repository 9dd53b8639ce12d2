/*
 * Builds the edited series when save is invoked. Each editable field of the given series is
 * replaced by the current value of its Compose state, and the result goes to onSave once per call.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.MonitorNewItems
import com.ixdavo.arrmatey.arr.api.model.SeriesType

internal class EditSeriesSheetSaveAction(
    private val series: ArrSeries,
    private val seriesList: SnapshotStateList<Int>,
    private val onSave: (ArrSeries) -> Unit,
    private val seasonFolder: MutableState<Boolean>,
    private val monitorNewItems: MutableState<Boolean>,
    private val profileId: MutableIntState,
    private val seriesType: MutableState<SeriesType>,
    private val monitored: MutableState<Boolean>,
    private val title: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The boolean toggle only maps to All (true) or None (false), so this action never
        // produces any other MonitorNewItems value.
        val monitorNewItems = if (monitorNewItems.value)
            MonitorNewItems.All
        else
            MonitorNewItems.None

        // toList copies the tag ids as they stand at this moment, and that copy replaces the
        // series' earlier tags.
        onSave(
            series.copy(
                seasonFolder = seasonFolder.value,
                monitorNewItems = monitorNewItems,
                qualityProfileId = profileId.intValue,
                seriesType = seriesType.value,
                monitored = monitored.value,
                title = title.value,
                tags = seriesList.toList()
            )
        )
    }
}
