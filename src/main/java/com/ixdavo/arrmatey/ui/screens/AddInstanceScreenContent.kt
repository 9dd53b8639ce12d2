/*
 * Renders one of several small composable bodies chosen by id: animated save buttons, a
 * lifecycle-scoped navigation entry, a circular album-cover surface, connection-error cards, a
 * view-type menu and progress-or-label buttons. The single MutableState is cast to whatever type
 * the chosen branch expects, so the caller and the id must agree or the cast throws. Branches 3
 * and 10 build only the card frame and call a new instance with ids 5 and 8 for the inner row.
 * Branch 2 hands the same state on to AlbumCoverContent.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.rememberLifecycleOwner
import androidx.navigation3.runtime.NavEntry
import coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientConfigurationUiState
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientMutationState
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.AlbumCoverContent
import com.ixdavo.arrmatey.ui.components.ViewTypeMenuButton
import com.ixdavo.arrmatey.ui.screens.onboarding.`ComposableSingletons$AddDownloadClientSheetKt`
import com.ixdavo.arrmatey.ui.screens.onboarding.`ComposableSingletons$AddInstanceSheetKt`
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Composable bodies shared by several screens; [id] selects the body and [state] holds the value it reads.
 */
class AddInstanceScreenContent(
    private val state: MutableState<*>,
    private val id: Byte
) {
    /**
     * The unchecked cast of the state to MutableState<ViewType> in branch 6 needs this
     * suppression; the other casts check the value's class at run time.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        // Ids 0, 7 and 11 expect an AddInstanceUiState; 3, 4, 5, 8, 9 and 10 expect a
        // DownloadClientConfigurationUiState; 1 expects a List; 6 expects a ViewType; and 12 and
        // every other id expect a Boolean, while 2 passes the state on unread.
        when (id.toInt()) {
            // AnimatedContent recomposes saveButtonContent with the new flag and animates the
            // change whenever testing flips between false and true.
            0 -> AnimatedContent(
                targetState = (state.value as AddInstanceUiState).testing,
                label = "save_button",
                content = `ComposableSingletons$AddInstanceScreenKt`.saveButtonContent
            )
            1 -> {
                // Here the scope argument must be the NavEntry to show, and the state value is the
                // list in which a match for it is searched.
                val entry = scope as NavEntry<*>
                val entries = state.value as List<*>
                // The matcher is remembered per entry, so a new entry gets a new matcher while
                // recompositions for the same entry reuse it; each list item is passed to it and
                // its result is cast to Boolean.
                val matchesEntry: (Any?) -> Any? = remember(entry) {
                    `DiskLruCache$$ExternalSyntheticLambda0`(entry, 8)
                }
                // The entry's lifecycle is resumed while it matches an item of the list, otherwise created
                val lifecycleOwner = rememberLifecycleOwner(
                    if (entries.any { matchesEntry(it) as Boolean }) Lifecycle.State.RESUMED
                    else Lifecycle.State.CREATED
                )
                // Providing this owner makes entry content that reads LocalLifecycleOwner see
                // RESUMED or CREATED instead of the surrounding lifecycle.
                CompositionLocalProvider(LocalLifecycleOwner provides lifecycleOwner) {
                    entry.Content()
                }
            }
            2 -> Surface(
                modifier = Modifier.size(56.dp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
                shadowElevation = 8.dp
            ) {
                // The circle's content is drawn by AlbumCoverContent with id 7, which receives the
                // same untyped state.
                AlbumCoverContent(state, 7).invoke(currentComposer, 0)
            }
            // Branches 3 and 10 share this error-container card frame; 3 nests row 5 with the
            // fixed English title, and 10 nests row 8 with the localized title.
            3 -> Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
            ) {
                // A fresh instance with id 5 is created on each composition to draw the inner row
                // from the same state.
                AddInstanceScreenContent(state, 5)(this)
            }
            // Works the same way as branch 0, but is driven by isTesting of the download-client
            // state.
            4 -> AnimatedContent(
                targetState = (state.value as DownloadClientConfigurationUiState).isTesting,
                label = "save_button",
                content = `ComposableSingletons$AddEditDownloadClientScreenKt`.saveButtonContent
            )
            5 -> Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.ErrorOutline,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onErrorContainer
                )
                Column {
                    Text(
                        "Connection Failed",
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The message line appears only when mutationState is ConnectionFailed; any
                    // other mutation state leaves just the title.
                    val failed = (state.value as DownloadClientConfigurationUiState).mutationState
                        as? DownloadClientMutationState.ConnectionFailed
                    if (failed != null) {
                        Text(
                            failed.message,
                            color = MaterialTheme.colorScheme.onErrorContainer,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            6 -> {
                // The menu writes the picked ViewType straight back into the shared state, so
                // whoever holds that state recomposes with the new choice.
                val viewType = state as MutableState<ViewType>
                ViewTypeMenuButton(viewType.value) { viewType.value = it }
            }
            // Works like branch 0, with the edit-instance screen's own saveButtonContent.
            7 -> AnimatedContent(
                targetState = (state.value as AddInstanceUiState).testing,
                label = "save_button",
                content = `ComposableSingletons$EditInstanceScreenKt`.saveButtonContent
            )
            // Uses the same layout as branch 5 and differs only in taking the title from the
            // connection_failed string resource.
            8 -> Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.ErrorOutline,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onErrorContainer
                )
                Column {
                    Text(
                        mokoString(MR.strings.connection_failed),
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        style = MaterialTheme.typography.titleSmall
                    )
                    val failed = (state.value as DownloadClientConfigurationUiState).mutationState
                        as? DownloadClientMutationState.ConnectionFailed
                    if (failed != null) {
                        Text(
                            failed.message,
                            color = MaterialTheme.colorScheme.onErrorContainer,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            // Works like branch 4, with the add-download-client sheet's own saveButtonContent.
            9 -> AnimatedContent(
                targetState = (state.value as DownloadClientConfigurationUiState).isTesting,
                label = "save_button",
                content = `ComposableSingletons$AddDownloadClientSheetKt`.saveButtonContent
            )
            10 -> Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
            ) {
                AddInstanceScreenContent(state, 8)(this)
            }
            // Works like branch 0, with the add-instance sheet's own saveButtonContent.
            11 -> AnimatedContent(
                targetState = (state.value as AddInstanceUiState).testing,
                label = "save_button",
                content = `ComposableSingletons$AddInstanceSheetKt`.saveButtonContent
            )
            12 -> {
                // The Boolean marks work in progress: true swaps the interactive-import label for
                // a 16 dp spinner in the same slot.
                if (state.value as Boolean) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                } else {
                    Text(mokoString(MR.strings.interactive_import))
                }
            }
            else -> {
                // Every id not listed, for example 13 or a negative byte, lands here; while true
                // the spinner is tinted onPrimary, otherwise an 18 dp icon, a 6 dp gap and the
                // label are laid out in a row.
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                } else {
                    Icon(Icons.Default.Download, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(6.dp))
                    Text(mokoString(MR.strings.import_selected))
                }
            }
        }
    }
}
