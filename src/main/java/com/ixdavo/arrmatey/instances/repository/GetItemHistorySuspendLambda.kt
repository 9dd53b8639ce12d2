/*
 * Applies a loaded value to the repository's caches for one item id, with $id choosing what kind
 * of value it is. create stores the incoming value in L$0 on a fresh instance keeping the same
 * repository, item id and selector, invoke runs it, and invokeSuspend casts L$0 and updates the
 * matching cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.model.OperationStatus

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class GetItemHistorySuspendLambda(
    val repository: LibraryRepository,
    val `$itemId`: Long,
    completion: Continuation<*>?,
    val `$id`: Byte
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Continuation<*>, Any?> {
    var `L$0`: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = GetItemHistorySuspendLambda(repository, `$itemId`, completion, `$id`)
        lambda.`L$0` = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Continuation<*>): Any? {
        (create(p1, p2) as GetItemHistorySuspendLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {

        val itemId = `$itemId`
        // A $id of 1 treats the value as ArrMedia for the details cache; 0 and every other value
        // treat it as a history list, so $id 5 behaves like 0.
        return when (`$id`.toInt()) {
            0 -> {
                // This cast checks only that the value is a List; the element types are not
                // checked.
                val history = `L$0` as List<Nothing>

                val historyCache = repository._historyCache
                val map = historyCache.value.toMutableMap()
                map[itemId] = history
                historyCache.value = map
                // The status becomes Success only after the new list is stored in the cache.
                repository._historyStatus.value = OperationStatus.Success()
                Unit
            }
            1 -> {
                val media = `L$0` as ArrMedia
                repository.logger.info { "Loaded the details of item $itemId" }

                val mediaDetailsCache = repository._mediaDetailsCache
                val map = mediaDetailsCache.value.toMutableMap()
                map[itemId] = media
                mediaDetailsCache.value = map
                Unit
            }
            else -> {
                val history = `L$0` as List<Nothing>

                val historyCache = repository._historyCache
                val map = historyCache.value.toMutableMap()
                map[itemId] = history
                historyCache.value = map
                repository._historyStatus.value = OperationStatus.Success()
                Unit
            }
        }
    }
}
