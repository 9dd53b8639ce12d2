package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.networking.NetworkResult

// ═════════════════════════════════════════════════════════════════════════
// SYNC ACTIONS
// ═════════════════════════════════════════════════════════════════════════

/**
 * Triggers an RSS sync on the specified instance.
 */
suspend fun UnifiedLibraryViewModel.runRssSync(instanceId: Long) {
    // Any result other than NetworkResult.Success stores false. The same flag is written by each
    // of these actions and by searchFilteredIds, so it holds only the outcome of the latest call.
    _lastSearchResult.value = executeArrCommandUseCase.runRssSync(instanceId) is NetworkResult.Success
}

/**
 * Backs up the database on the specified instance.
 */
suspend fun UnifiedLibraryViewModel.backupDatabase(instanceId: Long) {
    _lastSearchResult.value =
        executeArrCommandUseCase.backupDatabase(instanceId) is NetworkResult.Success
}

/**
 * Searches all missing items on the specified instance.
 */
suspend fun UnifiedLibraryViewModel.searchAllMissing(instanceId: Long) {
    _lastSearchResult.value =
        executeArrCommandUseCase.searchAllMissing(instanceId) is NetworkResult.Success
}

/**
 * Triggers a library update on the specified instance.
 */
suspend fun UnifiedLibraryViewModel.updateLibrary(instanceId: Long) {
    _lastSearchResult.value = executeArrCommandUseCase.updateLibrary(instanceId) is NetworkResult.Success
}
