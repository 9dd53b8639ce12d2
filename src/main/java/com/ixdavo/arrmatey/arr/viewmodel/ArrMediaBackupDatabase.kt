/*
 * Clears the last-result flag, runs a database backup for the instance, then records whether it
 * succeeded.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.networking.NetworkResult

internal suspend fun ArrMediaViewModel.arrMediaBackupDatabase(instanceId: Long) {
    _lastSearchResult.value = null
    val result = executeArrCommandUseCase.backupDatabase(instanceId)
    _lastSearchResult.value = result is NetworkResult.Success
}
