/*
 * Shows a modal bottom sheet for editing a movie's monitored flag, quality profile, minimum
 * availability, tags and root folder. Each edit goes into local Compose state seeded from the
 * passed movie, and the stored movie is not touched. Pressing Save copies the movie with these
 * values and hands the copy to onUpdateMovie. The caller drives isUpdating, which locks the
 * controls, blocks dismissal and turns the button into a spinner until the caller clears it.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.tag_count
import com.ixdavo.arrmatey.ui.components.ContainerCard
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.ui.components.MultiSelectDropdownPicker
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun EditMovieSheet(
    movie: ArrMovie,
    movieQualities: List<QualityProfile>,
    rootFolders: List<RootFolder>,
    tags: List<Tag>,
    isUpdating: Boolean,
    onUpdateMovie: (ArrMovie) -> Unit,
    onDismiss: () -> Unit
) {
    // These remember calls have no key, so the values are read only from the first movie the sheet
    // is composed with; a later, different movie argument does not reset them.
    val monitored = remember { mutableStateOf(movie.monitored) }
    val minimumAvailability = remember { mutableStateOf(movie.minimumAvailability) }
    val qualityProfileId = remember { mutableIntStateOf(movie.qualityProfileId) }
    val rootFolderPath = remember { mutableStateOf(movie.rootFolderPath) }
    // The tag ids are held in an observable list, so adding or removing an id recomposes the
    // picker and its count label.
    val selectedTags = remember { movie.tags.toMutableStateList() }

    // A dismiss request is ignored while isUpdating is true, and confirmValueChange refuses sheet
    // state changes such as dragging it closed, so the sheet stays open until the update finishes.
    ModalBottomSheet(
        onDismissRequest = {
            if (!isUpdating) onDismiss()
        },
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { !isUpdating }
        ),
    ) {
        // The outer column holds the scrollable fields and then the Save button, in that order.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // weight with fill = false lets this column shrink and scroll when the fields are
            // taller than the sheet, so the Save button below stays on screen; when the fields are
            // short, it takes only the height it needs.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // A null title shows as an empty heading rather than failing.
                Text(
                    text = movie.title ?: "",
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.headlineMediumEmphasized,
                )

                ContainerCard(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
                    ),
                    shape = MaterialTheme.shapes.large,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Disabled while saving so the values cannot change under an update in
                    // progress.
                    LabelledSwitch(
                        label = MR.strings.monitored.mokoString(),
                        checked = monitored.value,
                        onCheckedChange = { monitored.value = it },
                        enabled = !isUpdating
                    )

                    // The quality picker appears only when the current id matches a profile in
                    // movieQualities; if none matches, for example with an empty list, no picker
                    // is shown and Save sends the original id unchanged.
                    val selectedProfile = movieQualities.find { it.id == qualityProfileId.intValue }
                    selectedProfile?.let {
                        DropdownPicker(
                            items = movieQualities,
                            selected = selectedProfile,
                            onItemSelected = { qualityProfileId.intValue = it.id },
                            modifier = Modifier.fillMaxWidth(),
                            itemLabel = { it.name ?: "" },
                            emptyContent = ComposableSingletonsEditMovieSheetKt.`_lambda$_419258474` as @Composable () -> Unit,
                            showClear = !isUpdating
                        )
                    }

                    // Only these three statuses are offered, but the movie's current value is
                    // passed as the selection whether or not it is one of them.
                    DropdownPicker(
                        items = listOf(MediaStatus.Announced, MediaStatus.InCinemas, MediaStatus.Released),
                        selected = minimumAvailability.value,
                        onItemSelected = { minimumAvailability.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        itemLabel = { it.name },
                        emptyContent = ComposableSingletonsEditMovieSheetKt.`lambda$1884929409` as @Composable () -> Unit,
                        showClear = !isUpdating
                    )

                    // With no tags available the picker is hidden, yet Save still sends the
                    // movie's existing tag ids unchanged.
                    if (tags.isNotEmpty()) {
                        // The arguments are positional: all tag ids, the selected ids, a plural
                        // label built from the selected count (two selected ids give the plural
                        // form for 2), a toggle that adds or removes an id, and a row that shows
                        // the tag's label, or an empty string when the id is not found.
                        MultiSelectDropdownPicker(
                            tags.map { it.id },
                            selectedTags,
                            MR.plurals.tag_count.mokoPlural(selectedTags.size),
                            { id, checked ->
                                if (checked) selectedTags.add(id) else selectedTags.remove(id)
                            },
                            Modifier,
                            ComposableSingletonsEditMovieSheetKt.`lambda$2014390317` as @Composable () -> Unit,
                            { id -> Text(tags.find { it.id == id }?.label ?: "") },
                            !isUpdating
                        )
                    }
                }

                // A root folder choice is only offered when there is more than one
                if (rootFolders.size > 1) {
                    ContainerCard(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
                        ),
                        shape = MaterialTheme.shapes.large,
                    ) {
                        // If the stored path is not in rootFolders, the picker shows the first
                        // folder, but rootFolderPath keeps the original path; Save sends that path
                        // unless the user picks a folder.
                        val selectedFolder = rootFolders.find { it.path == rootFolderPath.value }
                        DropdownPicker(
                            items = rootFolders,
                            selected = selectedFolder ?: rootFolders.first(),
                            onItemSelected = { rootFolderPath.value = it.path },
                            modifier = Modifier.fillMaxWidth(),
                            itemLabel = { it.path },
                            emptyContent = ComposableSingletonsEditMovieSheetKt.`lambda$11399329` as @Composable () -> Unit,
                            showClear = !isUpdating
                        )
                    }
                }
            }

            // Save is the only way an edit leaves the sheet; it builds the updated copy from the
            // current state and does not close the sheet, leaving that to the caller.
            Button(
                onClick = {
                    val updated = movie.copy(
                        monitored = monitored.value,
                        qualityProfileId = qualityProfileId.intValue,
                        rootFolderPath = rootFolderPath.value,
                        tags = selectedTags,
                        minimumAvailability = minimumAvailability.value
                    )
                    onUpdateMovie(updated)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isUpdating,
            ) {
                // While saving, a progress indicator replaces the label, and the button is
                // disabled, which blocks a second submit.
                if (isUpdating) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                } else {
                    Text(text = "Save")
                }
            }
        }
    }
}
