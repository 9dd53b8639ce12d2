/*
 * Clears the last-result flag, runs an RSS sync for the instance, then records whether it
 * succeeded.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.networking.NetworkResult

internal suspend fun ArrMediaViewModel.arrMediaRunRssSync(instanceId: Long) {
    _lastSearchResult.value = null
    val result = executeArrCommandUseCase.runRssSync(instanceId)
    _lastSearchResult.value = result is NetworkResult.Success
}
