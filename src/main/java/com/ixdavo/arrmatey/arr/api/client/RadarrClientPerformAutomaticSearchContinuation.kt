/*
 * Keeps what a suspended RadarrClient.performAutomaticSearch call needs in order to resume: the
 * client, a slot for a spilled client, the label and the last result.
 */
package com.ixdavo.arrmatey.arr.api.client

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [RadarrClient.performAutomaticSearch].
 */
class RadarrClientPerformAutomaticSearchContinuation(
    val radarrClient: RadarrClient,
    completion: ContinuationImpl
): ContinuationImpl(completion) {
    var spilledClient: RadarrClient? = null
    var label: kotlin.Int = 0
    var result: kotlin.Any? = null

    override fun invokeSuspend(`result`: Result<kotlin.Any?>): kotlin.Any? {
        this.result = `result`
        this.label = this.label or (-2147483648)
        // Resuming re-enters performAutomaticSearch with 0L and this object, which by then holds
        // the flagged label and the stored result.
        return radarrClient.performAutomaticSearch(0L, this)
    }
}
