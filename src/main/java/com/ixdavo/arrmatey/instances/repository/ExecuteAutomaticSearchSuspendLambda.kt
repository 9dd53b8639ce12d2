/*
 * Handles a finished automatic search by logging the received value and setting the repository's
 * search status to Success with the localized search-initiated string. create stores the incoming
 * value in L$0 on a new instance, invoke runs that instance, and invokeSuspend reads the value
 * back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.search_initiated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ExecuteAutomaticSearchSuspendLambda(
    val repository: LibraryRepository,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Continuation<*>, Any?> {
    var `L$0`: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ExecuteAutomaticSearchSuspendLambda(repository, completion)
        lambda.`L$0` = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Continuation<*>): Any? {
        (create(p1, p2) as ExecuteAutomaticSearchSuspendLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {

        val value = `L$0`
        // StatusMessageLambda with id 1 builds the text only when called, as "Search initiated: "
        // followed by the value.
        repository.logger.info(message = StatusMessageLambda(value, 1))

        repository._searchStatus.value =
            OperationStatus.Success(repository.mokoStrings.getString(MR.strings.search_initiated))
        return Unit
    }
}
