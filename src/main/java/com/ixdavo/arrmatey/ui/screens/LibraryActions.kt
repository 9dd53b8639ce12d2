package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.unmonitored
import com.ixdavo.arrmatey.shared.update_monitoring
import com.ixdavo.arrmatey.utils.mokoString

/** One action of the selection sheet: its icon over its label; an error action is drawn in the error colour. */
@Composable
fun SelectionActionItem(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    enabled: Boolean,
    isError: Boolean = false,
) {
    val color = when {
        !enabled -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
        isError -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.colorScheme.onSurface
    }
    Column(
        modifier = Modifier
            .width(88.dp)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = color)
        Text(text = label, color = color, style = MaterialTheme.typography.labelMedium, textAlign = TextAlign.Center)
    }
}

/**
 * The actions on the selected items of a library, in the sheet shown while selecting
 * ([SelectionActionItemsLambda]): the edit and monitor toggle of a single item, refresh, search,
 * subtitle search, the monitoring options and delete.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LibraryActionsSheetContent(
    instanceType: InstanceType,
    selectionCount: Int,
    isMonitored: Boolean,
    showSubtitleSearch: Boolean,
    onEdit: () -> Unit,
    onMonitor: () -> Unit,
    onRefresh: () -> Unit,
    onSearch: () -> Unit,
    onSearchSubtitles: () -> Unit,
    onUpdateMonitoring: () -> Unit,
    onDelete: () -> Unit,
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        SelectionActionItemsLambda(
            onEdit, selectionCount, isMonitored, onMonitor, onRefresh, onSearch, showSubtitleSearch,
            instanceType, onSearchSubtitles, onUpdateMonitoring, onDelete,
        ).invoke(this)
    }
}

/** The monitoring the monitor sheet applies to the selected items: which episodes of a series ([SeriesMonitorType.None]: none). */
data class UpdateSeriesOptions(val monitor: SeriesMonitorType)

/**
 * The monitoring choices for the selected items of [type]: a series instance offers its
 * season-pass options, the others monitored or unmonitored. A choice goes to [onUpdate].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MonitorOptionsSheet(
    type: InstanceType,
    onDismiss: () -> Unit,
    onUpdate: (UpdateSeriesOptions) -> Unit,
) {
    val options: List<Pair<SeriesMonitorType, String>> = if (type == InstanceType.Sonarr) {
        SeriesMonitorType.entries
            .filter { it != SeriesMonitorType.Unknown && it != SeriesMonitorType.Skip }
            .map { it to mokoString(it.resource) }
    } else {
        listOf(SeriesMonitorType.All to mokoString(MR.strings.monitored), SeriesMonitorType.None to mokoString(MR.strings.unmonitored))
    }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text(
            text = mokoString(MR.strings.update_monitoring),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        )
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            options.forEach { (monitor, label) ->
                ListItem(
                    headlineContent = { Text(label) },
                    modifier = Modifier.clickable { onUpdate(UpdateSeriesOptions(monitor)) },
                )
            }
        }
    }
}
