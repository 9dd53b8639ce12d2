/*
 * Clears the last-result flag, runs a library update for the instance, then records whether it
 * succeeded.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.networking.NetworkResult

internal suspend fun ArrMediaViewModel.arrMediaUpdateLibrary(instanceId: Long) {
    _lastSearchResult.value = null
    val result = executeArrCommandUseCase.updateLibrary(instanceId)
    _lastSearchResult.value = result is NetworkResult.Success
}
