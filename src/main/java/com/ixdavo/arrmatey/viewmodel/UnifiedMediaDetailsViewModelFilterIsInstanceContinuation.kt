/*
 * Suspended state for collecting the owner flow; on resume it stores the result and calls the
 * owner's collect again, passing itself.
 */
package com.ixdavo.arrmatey.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.flow.`FlowKt__LimitKt$drop$$inlined$unsafeFlow$1`

// Resumes collection of the filtered ui state flow.
class UnifiedMediaDetailsViewModelFilterIsInstanceContinuation(private val owner: `FlowKt__LimitKt$drop$$inlined$unsafeFlow$1`, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) { var label: Int = 0
var result: Any? = null

override fun invokeSuspend(`$result`: Any?): Any? { this.result = `$result`
// Sets the sign bit so the re-entered collect call knows it is resuming.
label = label or Integer.MIN_VALUE
return owner.collect(null, this) } }
