/*
 * Carries refreshBazarrData across its suspensions. The current BazarrInstanceRepository and
 * iterator stay in fields, and invokeSuspend calls the method again with this object.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshBazarrDataContinuation(val model: CombinedDashboardViewModel, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var repository: BazarrInstanceRepository? = null

    var iterator: Iterator<*>? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // Setting the top bit marks a resumption without changing the lower bits.
        this.label = this.label or Int.MIN_VALUE
        return model.refreshBazarrData(null, this)
    }
}
