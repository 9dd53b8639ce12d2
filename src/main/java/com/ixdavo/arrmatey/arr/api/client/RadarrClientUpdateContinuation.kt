/*
 * Keeps resumption state for a suspended RadarrClient.update call; invokeSuspend stores the
 * result, sets label's top bit and re-enters update with a null argument and itself.
 */
package com.ixdavo.arrmatey.arr.api.client

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RadarrClientUpdateContinuation(
    val radarrClient: RadarrClient,
    completion: ContinuationImpl
): ContinuationImpl(completion) {
    var spilledClient: RadarrClient? = null
    var label: kotlin.Int = 0
    var result: kotlin.Any? = null

    override fun invokeSuspend(`result`: Result<kotlin.Any?>): kotlin.Any? {
        this.result = `result`
        this.label = this.label or (-2147483648)
        return radarrClient.update(null, this)
    }
}
