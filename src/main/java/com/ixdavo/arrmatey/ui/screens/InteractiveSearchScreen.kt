/*
 * Runs a release search for params and shows the results under two layers of narrowing. The menu's
 * sort, filter and season-pack choices go to the view model, and this screen applies none of them
 * itself, so they take effect through shownReleases. The text typed in the bar is then matched
 * here against the titles. The view model is keyed by instance type, instance id and params, so a
 * different item gets a separate one. The filterBy and media id passed as parameters take effect
 * only when that view model is first created. A grab's outcome comes back through grabStatus as a
 * toast.
 */
package com.ixdavo.arrmatey.ui.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.ReleaseProtocol
import com.ixdavo.arrmatey.arr.state.ReleaseLibrary
import com.ixdavo.arrmatey.arr.viewmodel.InteractiveSearchViewModel
import com.ixdavo.arrmatey.compose.utils.ReleaseFilterBy
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.error_generic_title
import com.ixdavo.arrmatey.shared.grab
import com.ixdavo.arrmatey.shared.grab_release_message
import com.ixdavo.arrmatey.shared.grab_release_title
import com.ixdavo.arrmatey.shared.grabbed
import com.ixdavo.arrmatey.shared.search_releases_placeholder
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearch
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding
import com.ixdavo.arrmatey.ui.menu.InteractiveSearchMenu
import com.ixdavo.arrmatey.utils.bytesAsFileSizeString
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The interactive search of one item on its instance: the releases the indexers offer for
 * [params], narrowed by the title typed in the bar and sorted and filtered by its menu, each grabbed
 * with a tap. A release the instance rejected is grabbed only after the user confirms it. A season
 * search lists its season packs or its single episodes, as [filterBy] (then the menu) says.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun InteractiveSearchScreen(
    instanceType: InstanceType,
    params: ReleaseParams,
    instanceId: Long?,
    filterBy: ReleaseFilterBy = ReleaseFilterBy.SeasonPack,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: InteractiveSearchViewModel = koinViewModel(
        key = "${instanceType}_${instanceId}_$params",
        parameters = { parametersOf(instanceType, filterBy, params.mediaId) },
    ),
) {
    // releases feeds the list, while found holds everything the search returned; the menu builds
    // its choices from found.
    val releases by viewModel.shownReleases.collectAsStateWithLifecycle()
    val found by viewModel.releases.collectAsStateWithLifecycle()
    val releaseFilterBy by viewModel.releaseFilterBy.collectAsStateWithLifecycle()
    val sortBy by viewModel.sortBy.collectAsStateWithLifecycle()
    val sortOrder by viewModel.sortOrder.collectAsStateWithLifecycle()
    val filters by viewModel.filters.collectAsStateWithLifecycle()
    val grabStatus by viewModel.grabStatus.collectAsStateWithLifecycle()
    // The typed text stays in this screen: it narrows the list locally and is never passed to the
    // view model.
    val searchState = rememberTextFieldState()
    // The rejected release waiting for the user's confirmation.
    val selectedRelease = remember { mutableStateOf<ArrRelease?>(null) }
    val context = LocalContext.current
    val grabbed = mokoString(MR.strings.grabbed)
    val grabFailed = mokoString(MR.strings.error_generic_title)

    // Keyed on params, so the search runs when the screen enters the composition and again only
    // when params change, not on every recomposition.
    LaunchedEffect(params) {
        viewModel.search(params)
    }

    // Each outcome is shown once, then the status is reset so the next grab shows its own.
    LaunchedEffect(grabStatus) {
        // An Error without a message falls back to the generic error title. Any status other than
        // Success or Error returns early without resetting, so a reset status that triggers the
        // effect again does nothing.
        when (val status = grabStatus) {
            is OperationStatus.Success -> Toast.makeText(context, grabbed, Toast.LENGTH_SHORT).show()
            is OperationStatus.Error -> Toast.makeText(context, status.message ?: grabFailed, Toast.LENGTH_SHORT).show()
            else -> return@LaunchedEffect
        }
        viewModel.resetGrabStatus()
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            ArrAppBarWithSearch(
                state = searchState,
                placeholder = mokoString(MR.strings.search_releases_placeholder),
                leadingContent = { BackButton(onNavigateBack) },
                trailingContent = {
                    // The menu's choices are the values of every release found, whatever is shown.
                    (found as? ReleaseLibrary.Success)?.let { all ->
                        InteractiveSearchMenu(
                            instanceType, releaseFilterBy, viewModel::setFilterBy, sortOrder, viewModel::setSortOrder,
                            sortBy, viewModel::setSortBy, all,
                            filters.language, { viewModel.setFilters { copy(language = it) } },
                            filters.customFormat, { viewModel.setFilters { copy(customFormat = it) } },
                            filters.quality, { viewModel.setFilters { copy(quality = it) } },
                            filters.indexer, { viewModel.setFilters { copy(indexer = it) } },
                            filters.protocol, { viewModel.setFilters { copy(protocol = it) } },
                        )
                    }
                },
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Initial draws nothing until the first search starts; Error shows ErrorView, whose
            // retry reruns the search with the same params.
            when (val library = releases) {
                ReleaseLibrary.Loading -> LoadingIndicator(Modifier.size(96.dp))
                is ReleaseLibrary.Success -> {
                    // Reading the field's text here makes this block recompose as the user types,
                    // so the title filter reruns on every keystroke.
                    val query = searchState.text.toString()
                    // A blank query, even spaces only, keeps every release. Otherwise the title
                    // must contain the query, ignoring case, e.g. typing 1080p keeps a title
                    // containing 1080P.
                    val shown = library.items.filter { query.isBlank() || it.title.contains(query, ignoreCase = true) }
                    // The bottom padding adds the floating bar's height, so the last release can
                    // scroll above a floating bar.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 18.dp),
                        contentPadding = PaddingValues(top = 12.dp, bottom = LocalFloatingBarBottomPadding.current + 12.dp),
                        verticalArrangement = Arrangement.spacedBy(18.dp),
                    ) {
                        // Lazy list keys must be unique, so each release's guid must differ from
                        // every other's in the shown list.
                        items(shown, key = { it.guid }, contentType = { "release_item" }) { release ->
                            ReleaseItem(release) {
                                // An allowed release is grabbed at once with the second argument
                                // false. A rejected one goes to selectedRelease, which opens the
                                // dialog below, and it is grabbed with true only if the user
                                // confirms.
                                if (release.downloadAllowed) viewModel.grabRelease(release, false)
                                else selectedRelease.value = release
                            }
                        }
                    }
                }
                is ReleaseLibrary.Error -> ErrorView(
                    library.type,
                    library.message,
                    onNavigateBack,
                    { viewModel.search(params) },
                )
                ReleaseLibrary.Initial -> Unit
            }

            // Clearing selectedRelease is what closes the dialog; confirming starts the grab
            // first, then clears it.
            selectedRelease.value?.let { release ->
                AlertDialog(
                    onDismissRequest = { selectedRelease.value = null },
                    confirmButton = {
                        TextButton(onClick = {
                            viewModel.grabRelease(release, true)
                            selectedRelease.value = null
                        }, content = releaseGrabButtonContent)
                    },
                    dismissButton = {
                        TextButton(onClick = { selectedRelease.value = null }, content = releaseCancelButtonContent)
                    },
                    title = { Text(mokoString(MR.strings.grab_release_title)) },
                    text = {
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text(mokoString(MR.strings.grab_release_message))
                            // Each rejection reason the instance gave is listed in the error
                            // colour, so the user sees why before confirming.
                            release.rejections.forEach { Text(it, color = MaterialTheme.colorScheme.error) }
                        }
                    },
                )
            }
        }
    }
}

/** One release: its title, quality, size, age, indexer, peers and the reasons it was rejected. */
@Composable
private fun ReleaseItem(release: ArrRelease, onGrab: () -> Unit) {
    // The whole card is the tap target. Whether a grab needs confirmation is decided by the
    // caller's onGrab, not here.
    Card(onClick = onGrab, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(release.title, style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Quality and indexer are left out when null.
                release.quality?.let { Text(it.qualityLabel, style = MaterialTheme.typography.labelMedium) }
                Text(release.size.bytesAsFileSizeString(), style = MaterialTheme.typography.labelMedium)
                // The age is cut to whole days by toInt, e.g. 2.9 shows as 2d.
                Text("${release.age.toInt()}d", style = MaterialTheme.typography.labelMedium)
                release.indexer?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
                // Peer counts appear only for torrent releases, as seeders/leechers, e.g. 12/3.
                if (release.protocol == ReleaseProtocol.Torrent) {
                    Text("${release.seeders}/${release.leechers}", style = MaterialTheme.typography.labelMedium)
                }
            }
            // Rejections also show on the card itself, so a release that will need confirmation
            // stands out before it is tapped.
            release.rejections.forEach {
                Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
            }
        }
    }
}
