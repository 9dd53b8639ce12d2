/*
 * Carries a suspended setRequestStatus call's state (request id, target ApprovalStatus, step
 * label, result); on resumption it records the result, sets the label's sign bit and re-enters
 * setRequestStatus with itself.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.seerr.api.model.ApprovalStatus

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SetRequestStatusContinuation(
    private val repository: SeerrInstanceRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var requestId: Long = 0
    var label: Int = 0
    var status: ApprovalStatus? = null
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return repository.setRequestStatus(0, null, null, null, null, null, this)
    }
}
