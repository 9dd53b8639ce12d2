package com.ixdavo.arrmatey.arr.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes each value of the source flow through the transform before emitting it downstream.
internal class ArrMediaMappedFlow<T, R>(
    private val source: Flow<T>,
    private val transform: suspend (T) -> R
) : Flow<R> {
    /**
     * Each collect call collects the source afresh; transform runs in the collector's coroutine.
     */
    override suspend fun collect(collector: FlowCollector<R>) {
        source.collect { value -> collector.emit(transform(value)) }
    }
}
