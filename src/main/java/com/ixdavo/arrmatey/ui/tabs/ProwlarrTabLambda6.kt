/*
 * Writes one sort setting into the view model's _indexerSortState. With classId 0 the argument
 * must be a SortBy, and otherwise it must be a SortOrder; the state is copied with only that field
 * changed.
 */
package com.ixdavo.arrmatey.ui.tabs

import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrIndexersViewModel
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import kotlinx.coroutines.flow.update

class ProwlarrTabLambda6(
	val model: ProwlarrIndexersViewModel,
	val classId: Byte,
) : Function1<Any?, Unit> {
	// Updates either the sort field or the sort order of the indexer list
	override fun invoke(p1: Any?) {
		when (this.classId) {
			0.toByte() -> {
				val sortBy = p1 as SortBy
				// MutableStateFlow.update retries the copy if another writer changes the state at
				// the same time.
				this.model._indexerSortState.update { it.copy(sortBy = sortBy) }
			}
			else -> {
				val sortOrder = p1 as SortOrder
				this.model._indexerSortState.update { it.copy(sortOrder = sortOrder) }
			}
		}
	}
}
