/*
 * Logs a failed details load for item $id as an error carrying the throwable and message. invoke
 * builds a new instance holding the message and throwable, runs it at once and returns Unit; the
 * Int argument is not kept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.ixdavo.arrmatey.instances.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class GetMediaDetailsErrorSuspendLambda(
    val repository: LibraryRepository,
    val `$id`: Long,
    completion: Continuation<*>?
) : SuspendLambda(4, completion as Continuation<Any?>?), Function4<Int?, String?, Throwable?, Continuation<*>?, Any?> {
    var `L$0`: String? = null

    var `L$1`: Throwable? = null

    override fun invoke(p1: Int?, p2: String?, p3: Throwable?, p4: Continuation<*>?): Any? {
        val lambda = GetMediaDetailsErrorSuspendLambda(repository, `$id`, p4)
        lambda.`L$0` = p2
        lambda.`L$1` = p3
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {

        val message = `L$0`
        val throwable = `L$1`
        // A null message appears as the text null in the log line.
        repository.logger.error(throwable) { "Failed to load details of item ${`$id`}: $message" }
        return Unit
    }
}
