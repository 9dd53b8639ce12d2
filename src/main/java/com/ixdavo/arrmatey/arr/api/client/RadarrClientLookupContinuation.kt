/*
 * Holds resumption state for a suspended RadarrClient.lookup call: invokeSuspend stores the
 * result, sets the top bit of label, then calls lookup again with a null argument and itself.
 */
package com.ixdavo.arrmatey.arr.api.client

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RadarrClientLookupContinuation(
    val radarrClient: RadarrClient,
    completion: ContinuationImpl
): ContinuationImpl(completion) {
    var spilledClient: RadarrClient? = null
    var label: kotlin.Int = 0
    var result: kotlin.Any? = null

    override fun invokeSuspend(`result`: Result<kotlin.Any?>): kotlin.Any? {
        this.result = `result`
        this.label = this.label or (-2147483648)
        return radarrClient.lookup(null, this)
    }
}
