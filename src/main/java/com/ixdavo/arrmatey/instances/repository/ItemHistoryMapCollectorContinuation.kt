/*
 * Holds the resume state for ItemHistoryMapCollector.emit. invokeSuspend stores the resume result,
 * sets the sign bit of label, and calls the owner's emit again with a null value and itself as
 * continuation.
 */
package com.ixdavo.arrmatey.instances.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ItemHistoryMapCollectorContinuation(
    private val owner: ItemHistoryMapCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Integer.MIN_VALUE
        // Re-enters the suspend function with this object as its continuation.
        return (owner::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
