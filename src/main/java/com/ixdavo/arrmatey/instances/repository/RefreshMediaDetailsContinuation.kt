/*
 * Holds a suspended media-details refresh's state (step label, media id, last result); on
 * resumption it stores the result, flags the label and re-enters refreshMediaDetails with itself.
 */
package com.ixdavo.arrmatey.instances.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshMediaDetailsContinuation(
    private val repository: SeerrInstanceRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var mediaId: Long = 0
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing with Integer.MIN_VALUE sets only the sign bit, so label 2 becomes -2147483646 and
        // the low bits keep the step.
        this.label = this.label or Integer.MIN_VALUE
        return repository.refreshMediaDetails(0, null, this)
    }
}
