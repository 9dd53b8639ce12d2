/*
 * Carries refreshArrData across its suspensions. The current ArrInstanceRepository, an iterator
 * and a key set stay in fields, and invokeSuspend re-enters the method with this object.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshArrDataContinuation(val model: CombinedDashboardViewModel, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var repository: ArrInstanceRepository? = null

    var iterator: Iterator<*>? = null

    var keys: Set<*>? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // The top bit flags a resumption, and the lower bits of label stay as they were.
        this.label = this.label or Int.MIN_VALUE
        return model.refreshArrData(null, this)
    }
}
