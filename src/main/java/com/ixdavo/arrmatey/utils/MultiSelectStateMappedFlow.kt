/*
 * Exposes a mutable state flow through one of three mapping collectors picked by the selector, so
 * each collection maps state values before they reach the caller's collector.
 */
package com.ixdavo.arrmatey.utils

import com.ixdavo.arrmatey.arr.usecase.GetLibraryUseCaseCollector
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStoreCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Flow that collects [impl] through the mapping collector selected by [classId].
 */
public class MultiSelectStateMappedFlow(
    private val impl: MutableStateFlow<Any?>,
    private val classId: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (classId) {
            // Selector 0 maps each state value through branch 0 above, emitting a set's size.
            0.toByte() -> impl.collect(MultiSelectStateMapCollector(collector, 0))
            1.toByte() -> impl.collect(GetLibraryUseCaseCollector(collector, 19))
            else -> impl.collect(DefaultPreferencesStoreCollector(collector, 28))
        }
    }
}
