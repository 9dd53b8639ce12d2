package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.client.BaseArrClient
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.networking.NetworkResult

/** Adds a looked-up item to the library; with [searchOnAdd] the automatic search starts once it is added. */
class AddMediaItemUseCase {
    suspend operator fun invoke(client: BaseArrClient, item: ArrMedia, searchOnAdd: Boolean): NetworkResult<ArrMedia> {
        val added = client.addItemToLibrary(item)
        if (searchOnAdd && added is NetworkResult.Success) {
            added.data.id?.let { client.searchForMedia(it) }
        }
        return added
    }
}
