/*
 * Holds the resume state for ItemHistoryMapFlow.collect. invokeSuspend stores the resume result,
 * sets the sign bit of label, and calls the owner's collect again with a null collector and itself
 * as continuation.
 */
package com.ixdavo.arrmatey.instances.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ItemHistoryMapContinuation(
    private val owner: ItemHistoryMapFlow,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Integer.MIN_VALUE
        // Re-enters the suspend function with this object as its continuation.
        return (owner::collect as (FlowCollector<*>?, Continuation<Any?>) -> Any?)(null, this)
    }
}
