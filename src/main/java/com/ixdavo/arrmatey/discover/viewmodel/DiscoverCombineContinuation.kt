/*
 * Holds the resumption state for DiscoverCombineCollector.collect. When resumed, it saves the
 * result, flags label and re-enters collect with a null value, passing itself as the continuation.
 */
package com.ixdavo.arrmatey.discover.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DiscoverCombineContinuation(
    val outer: DiscoverCombineCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        return outer.collect(null, this)
    }
}
