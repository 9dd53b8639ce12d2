package com.ixdavo.arrmatey.datastore

import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModelMapCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the source flow through the collector variant selected by classId.
class PreferencesMapFlow<out T>(
    private val sourceFlow: Flow<T>,
    private val store: DefaultPreferencesStore,
    private val classId: Byte,
) : Flow<T> {
    /**
     * Each call builds a new wrapper around the given collector and collects sourceFlow once
     * through it.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Any classId outside 0 through 6, including negative bytes, falls through to
        // DefaultPreferencesStoreMapCollector with 14.
        when (classId) {
            0.toByte() -> sourceFlow.collect(DefaultPreferencesStoreMapCollector(collector as FlowCollector<Any?>, store, 12))
            // Ids 1 through 5 use MoreScreenViewModelMapCollector and differ only in the number passed.
            1.toByte() -> sourceFlow.collect(MoreScreenViewModelMapCollector(collector as FlowCollector<Any?>, store, 11))
            2.toByte() -> sourceFlow.collect(MoreScreenViewModelMapCollector(collector as FlowCollector<Any?>, store, 15))
            3.toByte() -> sourceFlow.collect(MoreScreenViewModelMapCollector(collector as FlowCollector<Any?>, store, 16))
            4.toByte() -> sourceFlow.collect(MoreScreenViewModelMapCollector(collector as FlowCollector<Any?>, store, 20))
            5.toByte() -> sourceFlow.collect(MoreScreenViewModelMapCollector(collector as FlowCollector<Any?>, store, 22))
            6.toByte() -> sourceFlow.collect(DefaultPreferencesStoreMapCollector(collector as FlowCollector<Any?>, store, 13))
            else -> sourceFlow.collect(DefaultPreferencesStoreMapCollector(collector as FlowCollector<Any?>, store, 14))
        }
    }
}
