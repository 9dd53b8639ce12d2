/*
 * Keeps the resume state of a suspended collect on a DiscoverSpecialCombineFlow. Each resumption
 * saves the delivered value in result, flags label and calls that flow's collect again with
 * itself.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.discover.viewmodel.DiscoverSpecialCombineFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PlaybackInstancesCombineContinuation(val flow: DiscoverSpecialCombineFlow, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        return flow.collect(null, this)
    }
}
