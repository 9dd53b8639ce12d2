/*
 * Resets the current repository's search status to Idle, and does nothing when no repository is
 * current.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.model.OperationStatus

internal suspend fun ArrMediaViewModel.arrMediaResetSearchStatus() {
    currentRepository?.let { it.libraryRepository._searchStatus.value = OperationStatus.Idle }
}
