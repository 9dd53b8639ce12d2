package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.state.ArrLibrary

// The selected media item, only when exactly one id is selected and the library has loaded.
internal fun selectedMedia(selectedItemIds: Set<Long>, library: ArrLibrary): ArrMedia? =
    if (selectedItemIds.isNotEmpty() && selectedItemIds.size == 1) {
        (library as? ArrLibrary.Success)?.items?.firstOrNull { it.id == selectedItemIds.first() }
    } else null
