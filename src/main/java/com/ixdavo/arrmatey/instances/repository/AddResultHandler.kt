/*
 * Handles media the client reports as added: sets a localized success status, caches the item by
 * id, and prepends it to the library list only when a loaded successful library exists, so the
 * item shows before the refresh completes.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.item_added_successfully
import com.ixdavo.networking.NetworkResult

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AddResultHandler(
    private val repository: LibraryRepository,
    private val searchOnAdd: Boolean,
) : suspend (ArrMedia) -> Unit {
    override suspend fun invoke(media: ArrMedia) {
        val scope = repository.scope
        repository._addItemStatus.value = OperationStatus.Success(
            repository.mokoStrings.getString(MR.strings.item_added_successfully)
        )
        media.id?.let { id ->
            repository._mediaDetailsCache.update { details -> details + (id to media) }
        }
        (repository._library.value as? NetworkResult.Success)?.data?.let { currentLibrary ->
            repository._library.value = NetworkResult.Success(listOf(media) + currentLibrary)
        }
        media.id?.let {
            if (searchOnAdd) {
                // Both this search and the refresh below are launched and not awaited, so invoke
                // returns before they finish; the search runs only when the media has an id and
                // searchOnAdd is set.
                scope.launch { repository.client.searchForMedia(it) }
            }
        }
        scope.launch { repository.refreshLibrary() }
    }
}
