/*
 * Wraps each cached media lookup for the downstream collector. A non-null ArrMedia is emitted as
 * NetworkResult.Success. A null becomes NetworkResult.Error, whose message is the media-not-found
 * string from the repository's mokoStrings. emit suspends until the downstream collector has taken
 * the value.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.media_not_found_in_cache
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class MediaDetailsCollector(
    private val collector: FlowCollector<NetworkResult<*>>,
    private val repository: LibraryRepository,
) : FlowCollector<ArrMedia?> {
    override suspend fun emit(
        value: ArrMedia?,
    ) {
        val result =
            value?.let { NetworkResult.Success(it) }
                ?: NetworkResult.Error(
                    message = repository.mokoStrings.getString(MR.strings.media_not_found_in_cache),
                )
        collector.emit(result)
    }
}
