/*
 * Draws the episode from the view model's episode flow, so changes such as monitoring or a deleted
 * file appear as soon as the view model publishes them. The screen collects three flows: the
 * episode, its history and the search status. It turns a successful or failed search into a short
 * toast. Button taps go straight to the view model, with two exceptions: the interactive search
 * hands the episode id to the caller, and the file deletion runs as a coroutine tied to this
 * screen.
 */
package com.ixdavo.arrmatey.ui.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.viewmodel.EpisodeDetailsViewModel
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.automatic
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.history
import com.ixdavo.arrmatey.shared.interactive
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.no_history
import com.ixdavo.arrmatey.shared.search_error
import com.ixdavo.arrmatey.shared.search_queued
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.launch

/**
 * One episode of [series] on its series instance: its title, air date and overview, its
 * monitoring, the automatic and the interactive search ([onInteractiveSearch] gets the episode's
 * id), the deletion of its file, and its history. The two display flags are the ones the media
 * routes hand every details screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EpisodeDetailsScreen(
    series: ArrSeries,
    episode: Episode,
    displayOption: Boolean,
    secondaryDisplayOption: Boolean,
    onBack: () -> Unit,
    onInteractiveSearch: (Long) -> Unit,
    viewModel: EpisodeDetailsViewModel,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, and picks
    // up the latest value when it resumes.
    val shown by viewModel.episode.collectAsStateWithLifecycle()
    val history by viewModel.history.collectAsStateWithLifecycle()
    val searchStatus by viewModel.searchStatus.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Both toast texts are resolved during composition, so the effect below can use them as plain
    // strings.
    val searchQueued = mokoString(MR.strings.search_queued)
    val searchError = mokoString(MR.strings.search_error)

    // Keyed on the status, so a toast appears each time the status changes to a Success or an
    // Error. A status equal to the previous one starts nothing new, and any other state shows
    // nothing.
    LaunchedEffect(searchStatus) {
        when (searchStatus) {
            is OperationStatus.Success -> Toast.makeText(context, searchQueued, Toast.LENGTH_SHORT).show()
            is OperationStatus.Error -> Toast.makeText(context, searchError, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(series.title) },
                navigationIcon = { BackButton(onBack) },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // With season 3, episode 7 and title Pilot, this reads S03E07 · Pilot. %02d pads to
            // two digits, but 100 or more prints in full. A null title leaves the text ending
            // after the separator.
            Text(
                "S%02dE%02d · %s".format(shown.seasonNumber, shown.episodeNumber, shown.title.orEmpty()),
                style = MaterialTheme.typography.titleLarge,
            )
            // The air date and overview lines are left out entirely when they are null.
            shown.airDate?.let { Text(it.toString(), style = MaterialTheme.typography.labelLarge) }
            shown.overview?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            // The chip shows the stored flag. A tap only asks the view model to toggle, and the
            // chip changes when the episode flow emits the new value.
            FilterChip(
                selected = shown.monitored,
                onClick = { viewModel.toggleMonitor() },
                label = { Text(mokoString(MR.strings.monitored)) },
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { viewModel.search() }) { Text(mokoString(MR.strings.automatic)) }
                OutlinedButton(onClick = { onInteractiveSearch(shown.id) }) { Text(mokoString(MR.strings.interactive)) }
                // Delete is offered only when the episode has a file. It runs in
                // rememberCoroutineScope, so it is cancelled if the screen leaves the composition
                // before it finishes.
                if (shown.hasFile) {
                    OutlinedButton(onClick = { scope.launch { viewModel.deleteEpisode() } }) { Text(mokoString(MR.strings.delete)) }
                }
            }
            Text(mokoString(MR.strings.history), style = MaterialTheme.typography.titleMedium)
            // Loading and failed results both give an empty list. The no-history text appears only
            // for a successful empty result, so a failed load shows just the heading.
            val items = (history as? NetworkResult.Success)?.data.orEmpty()
            if (history is NetworkResult.Success && items.isEmpty()) Text(mokoString(MR.strings.no_history))
            items.forEach { item ->
                Column {
                    // displayTitle is preferred, with sourceTitle as the fallback and an empty
                    // line when both are null.
                    Text(item.displayTitle ?: item.sourceTitle.orEmpty(), style = MaterialTheme.typography.bodyMedium)
                    Text("${item.eventType} · ${item.date}", style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}
