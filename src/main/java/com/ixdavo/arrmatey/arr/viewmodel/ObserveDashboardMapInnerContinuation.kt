/*
 * Keeps the resume state of a suspended emit on a GetLibraryUseCaseInvokeCollector. When resumed,
 * it records the delivered value in result, flags label and calls that collector's emit again with
 * itself.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.usecase.GetLibraryUseCaseInvokeCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ObserveDashboardMapInnerContinuation(val collector: GetLibraryUseCaseInvokeCollector, completion: Continuation<Any?>) : ContinuationImpl(completion) {
  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(`$result`: Any?): Any? {
    this.result = `$result`
    this.label = this.label or Int.MIN_VALUE
    return collector.emit(null, this)
  }
}
