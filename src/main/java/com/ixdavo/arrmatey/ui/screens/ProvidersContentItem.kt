/*
 * Turns one entry of a mixed list into its matching Compose row, so a single lazy list can show
 * any of six kinds of content. The caller builds the object with the list and a ProviderItemType,
 * then calls it once per visible index. invoke casts items[index] to the class that the type
 * implies and passes it to that kind's view. Callbacks and navigation are passed as null, so the
 * rows show data but take no clicks. The list has to hold only elements of that class; a mismatch
 * throws ClassCastException while composing.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixdavo.arrmatey.arr.api.model.DownloadedMediaItem
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.bazarr.api.model.ProviderStatus
import com.ixdavo.arrmatey.seerr.api.model.Comment
import com.ixdavo.arrmatey.tautulli.state.TautulliUserItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrViolation
import com.ixdavo.arrmatey.ui.components.ContainerCard
import com.ixdavo.arrmatey.ui.components.DownloadedMediaItemView
import com.ixdavo.arrmatey.ui.components.HistoryItemView
import com.ixdavo.arrmatey.ui.screens.requests.IssueDetailsSheetContent
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrViolationCard

/**
 * Each constant fixes the element class that invoke casts to, for example ProviderStatus for
 * Provider and HistoryItem for History.
 */
enum class ProviderItemType {
    Provider,
    MediaServerUser,
    TracearrViolation,
    IssueDetail,
    Downloaded,
    History
}

// Renders one row of a lazy list; the kind of row is picked by type.
class ProvidersContentItem(
    private val items: List<Any>,
    private val type: ProviderItemType
) {
    /**
     * The whole list is read through one fixed type; nothing here checks elements one by one.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when(type) {
            ProviderItemType.Provider -> {
                // A wrong element class fails here at composition time, not when the object is
                // built.
                val provider = items[index] as ProviderStatus
                ProviderRow(provider = provider)
            }
            ProviderItemType.MediaServerUser -> {
                val mediaServerUser = items[index] as TautulliUserItem
                TautulliUserCard(
                    item = mediaServerUser,
                    onSelect = null
                )
            }
            ProviderItemType.TracearrViolation -> {
                val violation = items[index] as TracearrViolation
                TracearrViolationCard(
                    violation = violation,
                    navController = null
                )
            }
            ProviderItemType.IssueDetail -> {
                val detail = items[index] as Comment
                // Only issue comments get a card added here, with the low surface container color
                // and medium shape; the other kinds draw their views directly.
                ContainerCard(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerLow
                    ),
                    shape = MaterialTheme.shapes.medium
                ) {
                    IssueDetailsSheetContent(comment = detail)
                }
            }
            ProviderItemType.Downloaded -> {
                val item = items[index] as DownloadedMediaItem
                DownloadedMediaItemView(item = item, onClick = null, onLongClick = null)
            }
            ProviderItemType.History -> {
                val item = items[index] as HistoryItem
                HistoryItemView(
                    item = item
                )
            }
        }
    }
}
