/*
 * Suspended state for an emit on the owner collector; on resume it stores the result and calls
 * emit again, passing itself.
 */
package com.ixdavo.arrmatey.viewmodel

import com.ixdavo.arrmatey.utils.MultiSelectStateMapCollector

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes emitting a value of the filtered ui state flow.
class UnifiedMediaDetailsViewModelFilterIsInstanceEmitContinuation(private val owner: MultiSelectStateMapCollector, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) { var label: Int = 0
var result: Any? = null

override fun invokeSuspend(`$result`: Any?): Any? { this.result = `$result`
// Marks the resume through the sign bit before calling emit again.
label = label or Integer.MIN_VALUE
return owner.emit(null, this) } }
