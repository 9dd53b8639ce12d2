package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.MockMedia
import com.ixdavo.arrmatey.arr.api.model.SearchAudiobook
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository

class ToggleMonitorUseCase {
    /**
     * Sends a copy with monitored flipped; SearchAudiobook is sent unchanged.
     * Having no else branch means a new ArrMedia subtype must get a branch here before this
     * compiles.
     */
    suspend fun toggleMedia(
        item: ArrMedia,
        repository: ArrInstanceRepository,
    ) = repository.libraryRepository.updateMediaItem(when (item) {
        is ArrSeries -> item.copy(monitored = !item.monitored)
        is ArrMovie -> item.copy(monitored = !item.monitored)
        is Arrtist -> item.copy(monitored = !item.monitored)
        is Audiobook -> item.copy(monitored = !item.monitored)
        is Author -> item.copy(monitored = !item.monitored)
        is ComicVolume -> item.copy(monitored = !item.monitored)
        is SearchAudiobook, is MockMedia -> item
    })
}
