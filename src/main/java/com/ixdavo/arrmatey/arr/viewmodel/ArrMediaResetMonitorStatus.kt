/*
 * Resets the current repository's monitor status to Idle, and does nothing when no repository is
 * current.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.model.OperationStatus

internal suspend fun ArrMediaViewModel.arrMediaResetMonitorStatus() {
    currentRepository?.let { it.libraryRepository._monitorStatus.value = OperationStatus.Idle }
}
