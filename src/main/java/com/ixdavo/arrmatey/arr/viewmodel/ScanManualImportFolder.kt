/*
 * Scans a folder on one instance for files available to manual import and reports the outcome
 * through the onError or onSuccess callback rather than a return value.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import kotlin.coroutines.cancellation.CancellationException

internal class ScanManualImportFolder(
    private val model: ActivityQueueViewModel,
    private val instanceId: Long,
    private val folderPath: String,
    private val filterExisting: Boolean,
    private val onError: (String) -> Unit,
    private val onSuccess: (List<*>) -> Unit,
) {
    suspend operator fun invoke() {
        // Exceptions thrown during the scan, other than cancellation, also end in onError instead of propagating.
        try {
            model.getManualImportFilesForFolder(
                instanceId = instanceId,
                folderPath = folderPath,
                filterExisting = filterExisting,
            ).onSuccess {
                // A successful result whose list is null or empty is reported as an error, so
                // onSuccess only receives a non-empty list.
                val files = it ?: emptyList()
                if (files.isEmpty()) {
                    onError("No importable files found in directory")
                } else {
                    onSuccess(files)
                }
            }.onFailure {
                onError(it.message ?: "Failed to scan folder")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e.message ?: "Unknown error")
        }
    }
}
