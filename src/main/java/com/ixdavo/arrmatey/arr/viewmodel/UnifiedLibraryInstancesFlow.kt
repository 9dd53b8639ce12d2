/*
 * Turns a flow of instance lists into a flow of maps from each instance to its library, each
 * library loaded with the view model's search query.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.usecase.invoke
import com.ixdavo.arrmatey.instances.model.Instance
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * flatMapLatest drops the previous list's library flows when a new list arrives, and combine emits
 * only once every instance's flow has emitted.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun UnifiedLibraryViewModel.libraryListFlow(instances: Flow<List<Instance>>) =
    instances.flatMapLatest { list ->
        if (list.isEmpty()) {
            // An empty list still emits one empty map.
            flowOf(emptyMap<Instance, ArrLibrary>())
        } else {
            // One library flow per instance, merged into a map keyed by instance
            combine(
                list.map { instance ->
                    getLibraryUseCase(instance.id, _searchQuery).map { instance to it }
                }
            ) { it.toMap() }
        }
    }
