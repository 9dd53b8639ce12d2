/*
 * Handles an edited media item by setting a localized success on the monitor status and, only when
 * the item has an id, replacing its cached details and its library entry.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.item_updated_successfully

internal class UpdateMediaItemHandler(
    private val repository: LibraryRepository,
) : suspend (ArrMedia) -> Unit {
    override suspend fun invoke(media: ArrMedia) {
        repository._monitorStatus.value = OperationStatus.Success(
            repository.mokoStrings.getString(MR.strings.item_updated_successfully)
        )
        media.id?.let { id ->
            val details = repository._mediaDetailsCache.value.toMutableMap()
            details[id] = media
            repository._mediaDetailsCache.value = details
            repository.updateItemInLibraryCache(media)
        }
    }
}
