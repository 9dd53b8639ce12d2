/*
 * Keeps the step label and latest result of a suspended status refresh; on resumption it stores
 * the result, sets the label's sign bit and calls refreshStatus again with itself.
 */
package com.ixdavo.arrmatey.instances.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshStatusContinuation(
    private val repository: SeerrInstanceRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return repository.refreshStatus(this)
    }
}
