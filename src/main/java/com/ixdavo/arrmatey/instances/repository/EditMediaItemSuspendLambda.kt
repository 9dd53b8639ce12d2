/*
 * Runs as a two-argument suspend block that writes an edited ArrMedia into the repository's
 * details cache and library cache, then reports success. create copies the captured item and
 * repository into a fresh instance, invoke runs that instance at once, and invokeSuspend does the
 * cache work without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.item_edited_successfully

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class EditMediaItemSuspendLambda(
    val `$item`: ArrMedia,
    val repository: LibraryRepository,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Unit, Continuation<*>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return EditMediaItemSuspendLambda(`$item`, repository, completion)
    }

    override fun invoke(p1: Unit, p2: Continuation<*>): Any? {
        (create(p1, p2) as EditMediaItemSuspendLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {

        val mediaDetailsCache = repository._mediaDetailsCache
        val item = `$item`
        val id = item.id
        // An item without an id is skipped entirely, with no cache change and no status update.
        if (id != null) {
            // The map is copied, changed and assigned back as a new map, so the old map object is
            // left untouched.
            val details = mediaDetailsCache.value.toMutableMap()
            details[id] = item

            mediaDetailsCache.value = details

            repository.updateItemInLibraryCache(item)
            repository._editItemStatus.value =
                OperationStatus.Success(repository.mokoStrings.getString(MR.strings.item_edited_successfully))
        }
        return Unit
    }
}
