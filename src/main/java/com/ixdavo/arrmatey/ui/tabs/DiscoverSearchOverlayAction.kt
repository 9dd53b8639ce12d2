package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.discover.model.SearchResult

// 0: clears the selected filter id when no item belongs to that filter any more; otherwise stores the items.
internal suspend fun DiscoverSearchOverlayAction(
    items: List<SearchResult>,
    state: MutableState<Any?>,
    classId: Byte
) {
    when (classId.toInt() ) {
        0 -> {
            // With no stored filter id there is nothing to check.
            val id = state.value ?: return
            // An empty list always clears a stored id.
            if (items.none { it.searchFilter.id == id }) state.value = null
        }
        else -> state.value = items
    }
}
