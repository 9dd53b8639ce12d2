/*
 * Two dialogs pick what a scanned file belongs to: SelectMediaDialog lists an instance's library
 * items, and SelectEpisodeDialog lists a series' episodes. Each loads its list in a LaunchedEffect
 * keyed on its ids into a nullable state. It shows a spinner while that state is null, then a list
 * capped at 400dp. Neither dialog closes itself; selections and dismissal are only reported
 * through the callbacks.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueEpisodes
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.select_episode
import com.ixdavo.arrmatey.shared.select_media
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.networking.NetworkResult

/** Picks the library item of [instance] that a scanned file belongs to; [currentMediaId] is marked. */
@Composable
fun SelectMediaDialog(
    instance: Instance?,
    currentMediaId: Long?,
    onMediaSelected: (ArrMedia) -> Unit,
    onDismiss: () -> Unit,
    viewModel: ActivityQueueViewModel,
) {
    var media by remember { mutableStateOf<List<ArrMedia>?>(null) }
    // The effect reruns when the instance id changes. media is not reset to null first, so the old
    // list stays on screen until the new one is set.
    LaunchedEffect(instance?.id) {
        // No instance, or no repository for its id, leaves the repository null and so the list
        // empty.
        val repository = instance?.let { viewModel.instanceManager.getArrRepository(it.id) }?.libraryRepository
        // A cached library that is already a Success is used. Otherwise the library is refreshed,
        // and a refresh that doesn't succeed gives an empty list rather than the spinner.
        val library = repository?.library?.value as? NetworkResult.Success ?: repository?.refreshLibrary() as? NetworkResult.Success
        // Sorting by lowercased title keeps letter case from affecting the order.
        media = library?.data.orEmpty().sortedBy { it.title.lowercase() }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(mokoString(MR.strings.select_media)) },
        text = {
            val list = media
            if (list == null) {
                CircularProgressIndicator()
            } else {
                LazyColumn(Modifier.fillMaxWidth().heightIn(max = 400.dp)) {
                    // Items without an id are keyed by their title. The radio button has no click
                    // handler of its own, so a tap anywhere on the row picks the item.
                    items(list, key = { it.id ?: it.title }) { item ->
                        ListItem(
                            headlineContent = { Text(item.title) },
                            leadingContent = { RadioButton(selected = item.id == currentMediaId, onClick = null) },
                            modifier = Modifier.clickable { onMediaSelected(item) },
                        )
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(mokoString(MR.strings.cancel)) } },
    )
}

/**
 * Picks the episodes of series [seriesId] that a scanned file holds, in [seasonNumber] when it is
 * known; Done hands on the season and the chosen episode ids.
 */
@Composable
fun SelectEpisodeDialog(
    instanceId: Long,
    seriesId: Long,
    seriesTitle: String?,
    seasonNumber: Int?,
    currentEpisodeIds: List<Long>,
    onEpisodesSelected: (seasonNumber: Int?, episodeIds: List<Long>) -> Unit,
    onDismiss: () -> Unit,
    viewModel: ActivityQueueViewModel,
) {
    var episodes by remember { mutableStateOf<List<Episode>?>(null) }
    // The choice starts from the file's current episodes and has no key, so later changes to
    // currentEpisodeIds don't reset it while the dialog is shown.
    var chosen by remember { mutableStateOf(currentEpisodeIds.toSet()) }
    // Only the given season's episodes are kept when a season is known, ordered by season and then
    // by episode number.
    LaunchedEffect(instanceId, seriesId) {
        // A series whose episodes can't be read offers none.
        ActivityQueueEpisodes().getEpisodesForSeries(viewModel, instanceId, seriesId, { episodes = emptyList() }) { list ->
            episodes = list
                .filter { seasonNumber == null || it.seasonNumber == seasonNumber }
                .sortedWith(compareBy({ it.seasonNumber }, { it.episodeNumber }))
        }
    }
    // Done keeps the loaded episodes whose ids are chosen, so chosen ids not in the list, such as
    // episodes of another season, are dropped. The season passed on is that of the first picked
    // episode, else seasonNumber.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(seriesTitle ?: mokoString(MR.strings.select_episode)) },
        text = {
            val list = episodes
            if (list == null) {
                CircularProgressIndicator()
            } else {
                LazyColumn(Modifier.fillMaxWidth().heightIn(max = 400.dp)) {
                    items(list, key = { it.id }) { episode ->
                        val toggle = { chosen = if (episode.id in chosen) chosen - episode.id else chosen + episode.id }
                        // The headline reads 2x5 followed by the title for season 2, episode 5,
                        // with a null title giving an empty title. The checkbox and the row share
                        // the same toggle.
                        ListItem(
                            headlineContent = { Text("${episode.seasonNumber}x${episode.episodeNumber} ${episode.title.orEmpty()}") },
                            leadingContent = { Checkbox(checked = episode.id in chosen, onCheckedChange = { toggle() }) },
                            modifier = Modifier.clickable { toggle() },
                        )
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                val picked = episodes.orEmpty().filter { it.id in chosen }
                onEpisodesSelected(picked.firstOrNull()?.seasonNumber ?: seasonNumber, picked.map { it.id })
            }) { `ComposableSingletons$SelectEpisodeDialogKt`.`lambda$1003041658`(this, currentComposer, 0) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { `ComposableSingletons$SelectEpisodeDialogKt`.`_lambda$_2027139065`(this, currentComposer, 0) } },
    )
}
