/*
 * Holds the resume state for LibraryRepository.getSeriesHistory, with savedId kept alongside label
 * and result. invokeSuspend stores the resume result, sets the sign bit of label, and calls
 * getSeriesHistory again with an id of 0 and itself as continuation.
 */
package com.ixdavo.arrmatey.instances.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SeriesHistoryContinuation(
    private val repository: LibraryRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedId: Long = 0L
    var label: Int = 0
    var result: Result<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Integer.MIN_VALUE
        // Re-enters the suspend function with this object as its continuation.
        return (repository::getSeriesHistory as (Long, Continuation<Any?>) -> Any?)(0L, this)
    }
}
