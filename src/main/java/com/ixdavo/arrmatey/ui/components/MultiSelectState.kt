package com.ixdavo.arrmatey.ui.components

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Selection of a list's items by key, and whether the list is in selection mode. */
class MultiSelectState<T> {
    private val _isSelectionMode = MutableStateFlow(false)
    val isSelectionMode: StateFlow<Boolean> = _isSelectionMode.asStateFlow()

    private val _selectedIds = MutableStateFlow<Set<T>>(emptySet())
    val selectedIds: StateFlow<Set<T>> = _selectedIds.asStateFlow()

    fun enterSelectionMode() {
        _isSelectionMode.value = true
    }

    /** Leaves selection mode and forgets the selection. */
    fun exitSelectionMode() {
        _isSelectionMode.value = false
        _selectedIds.value = emptySet()
    }

    fun toggle(id: T) {
        _selectedIds.update { if (id in it) it - id else it + id }
    }

    fun selectAll(ids: Collection<T>) {
        _selectedIds.value = ids.toSet()
    }

    fun clearSelection() {
        _selectedIds.value = emptySet()
    }
}
