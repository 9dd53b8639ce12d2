/*
 * Turns a numeric kind into one repository refresh. Data kinds run through refreshOrCached, which
 * reads the matching state flow afterwards, so the result is what the repository holds then, not
 * what the refresh call returned.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository

/**
 * Refreshes the part of [repository] selected by [kind]. Kinds 1 to 5 return the
 * cached list afterwards, also when the refresh fails; the others return Unit.
 */
internal class LibraryRefreshTask(
    private val repository: ArrInstanceRepository,
    private val kind: Int
) {
    /**
     * Several kinds share a call: 0, 6, 9 and 10 refresh the library, 7 and 8 all metadata, and
     * any kind outside 0 to 13, negatives included, refreshes tags.
     */
    suspend fun run(): Any? = when (kind) {
        0 -> { repository.refreshLibrary(); Unit }
        1 -> refreshOrCached(
            refresh = { repository.refreshActivityTasks() },
            cached = { repository.activityTasks.value }
        )

        2 -> refreshOrCached(
            refresh = { repository.libraryRepository.refreshBlocklist(1, 100) },
            cached = { repository.blocklist.value }
        )

        3 -> refreshOrCached(
            refresh = { repository.refreshCutoff() },
            cached = { repository.cutoffUnmet.value }
        )

        4 -> refreshOrCached(
            refresh = { repository.libraryRepository.refreshHistory(1, 100) },
            cached = { repository.history.value }
        )

        5 -> refreshOrCached(
            refresh = { repository.refreshMissing() },
            cached = { repository.missing.value }
        )

        6 -> { repository.refreshLibrary(); Unit }
        7 -> { repository.refreshAllMetadata(); Unit }
        8 -> { repository.refreshAllMetadata(); Unit }
        9 -> { repository.refreshLibrary(); Unit }
        10 -> { repository.refreshLibrary(); Unit }
        11 -> { repository.metadataRepository.refreshQualityProfiles(); Unit }
        12 -> { repository.metadataRepository.refreshMetadataProfiles(); Unit }
        13 -> { repository.metadataRepository.refreshRootFolders(); Unit }
        else -> { repository.metadataRepository.refreshTags(); Unit }
    }

    /**
     * Inline so the lambdas may call suspend functions from run.
     */
    private inline fun refreshOrCached(
        refresh: () -> Any?,
        cached: () -> Any?
    ): Any? = try {
        refresh()
        cached()
    } catch (e: Exception) {
        // Any Exception from refresh is dropped here, and the value returned is whatever the flow
        // held before.
        cached()
    }
}
