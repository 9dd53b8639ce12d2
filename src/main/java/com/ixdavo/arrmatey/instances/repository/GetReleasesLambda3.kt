/*
 * Writes a successful callback payload into repository state. One class serves five two-argument
 * suspend callbacks, and the variant byte picks which one. invoke builds a fresh instance through
 * create, which keeps the variant and stores the payload in item, then runs invokeSuspend once.
 * That body never suspends, so invoke returns Unit once the write is done. Variant 0 publishes
 * releases, 1 marks a download as done, 2 merges search results with the cached library, 3
 * publishes queue records, and every other value publishes history.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.model.ArrHistoryItem
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.QueuePage
import com.ixdavo.arrmatey.arr.state.DownloadState
import com.ixdavo.arrmatey.extensions.mergeWithLibrary
import com.ixdavo.networking.NetworkResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class GetReleasesLambda3(
    private val repository: LibraryRepository,
    completion: Continuation<Any?>?,
    private val variant: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the payload passed to invoke. Only the copy made by create sets it, so the instance
     * that receives invoke never reads its own item.
     */
    private var item: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> = when (variant) {
        // Each branch copies the variant it matched. Any variant above 3 becomes 4, which
        // invokeSuspend also sends to the history branch.
        0x00 -> GetReleasesLambda3(repository, completion as Continuation<Any?>, 0).also { it.item = value }
        0x01 -> GetReleasesLambda3(repository, completion as Continuation<Any?>, 1).also { it.item = value }
        0x02 -> GetReleasesLambda3(repository, completion as Continuation<Any?>, 2).also { it.item = value }
        0x03 -> GetReleasesLambda3(repository, completion as Continuation<Any?>, 3).also { it.item = value }
        else -> GetReleasesLambda3(repository, completion as Continuation<Any?>, 4).also { it.item = value }
    } as Continuation<Unit>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (variant) {
            // These casts only check the outer type, List or QueuePage, because element types are
            // erased. A list of the wrong element type therefore fails later, inside
            // invokeSuspend.
            0x00 -> (create(p1 as List<ArrRelease>, p2 as Continuation<*>) as GetReleasesLambda3).invokeSuspend(Result.success(Unit))
            0x01 -> (create(p1, p2 as Continuation<*>) as GetReleasesLambda3).invokeSuspend(Result.success(Unit))
            0x02 -> (create(p1 as List<ArrMedia>, p2 as Continuation<*>) as GetReleasesLambda3).invokeSuspend(Result.success(Unit))
            0x03 -> (create(p1 as QueuePage, p2 as Continuation<*>) as GetReleasesLambda3).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as List<ArrHistoryItem>, p2 as Continuation<*>) as GetReleasesLambda3).invokeSuspend(Result.success(Unit))
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (variant) {
            0x00 -> {
                // getOrThrow rethrows a failure carried in the result before any state is written,
                // so a failed resume leaves the releases flow as it was.
                `$result`.getOrThrow()
                repository.logger.info { "Loaded ${(item as List<ArrRelease>).size} releases" }
                repository._releases.value = NetworkResult.Success<List<ArrRelease>>(item as List<ArrRelease>)
            }

            0x01 -> {
                `$result`.getOrThrow()
                repository.logger.info { "Release downloaded successfully: $item" }
                repository._downloadStatus.value = DownloadState.Success
            }

            0x02 -> {
                `$result`.getOrThrow()
                repository.logger.info { "Loaded (${(item as List<ArrMedia>).size}) search results for repository" }
                // If the library is not a Success, for example while it is loading or after it
                // failed, the search results are merged with an empty list.
                val currentLibrary =
                    (repository.library.value as? NetworkResult.Success)?.data
                        ?: emptyList()

                val mergedResults = mergeWithLibrary(
                    searchResults = item as List<ArrMedia>,
                    fullLibrary = currentLibrary,
                )

                repository._lookupResults.value = NetworkResult.Success(mergedResults)
            }

            0x03 -> {
                `$result`.getOrThrow()
                repository._activityTasks.value = (item as QueuePage).records
            }

            else -> {
                `$result`.getOrThrow()
                repository._history.value = item as List<ArrHistoryItem>
            }
        }
        return Unit
    }
}
