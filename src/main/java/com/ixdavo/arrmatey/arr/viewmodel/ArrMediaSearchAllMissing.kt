/*
 * Clears the last-result flag, searches all missing items for the instance, then records whether
 * it succeeded.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.networking.NetworkResult

internal suspend fun ArrMediaViewModel.arrMediaSearchAllMissing(instanceId: Long) {
    _lastSearchResult.value = null
    val result = executeArrCommandUseCase.searchAllMissing(instanceId)
    _lastSearchResult.value = result is NetworkResult.Success
}
