package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.client.BaseArrClient
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.networking.NetworkResult

/**
 * Adds a looked-up item in one step: an item without a root folder goes to the instance's first
 * root folder; with [searchOnAdd] the automatic search starts once it is added.
 */
suspend operator fun SmartAddMediaUseCase.invoke(
    client: BaseArrClient,
    item: ArrMedia,
    searchOnAdd: Boolean,
): NetworkResult<ArrMedia> {
    val media = if (item.rootFolderPath.isBlank()) {
        when (val folders = client.getRootFolders()) {
            is NetworkResult.Success -> folders.data.firstOrNull()?.let { item.withNewRoot(item.path, it.path) }
                ?: return NetworkResult.Error(message = "No root folder is set up")
            is NetworkResult.Error -> return folders
            NetworkResult.Loading -> return NetworkResult.Loading
        }
    } else {
        item
    }
    return AddMediaItemUseCase()(client, media, searchOnAdd)
}
