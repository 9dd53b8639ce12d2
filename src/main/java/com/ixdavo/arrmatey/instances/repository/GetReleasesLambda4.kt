/*
 * Writes an error callback (code, message, cause) into repository state, with the variant byte
 * choosing among nine branches. invoke copies the three arguments into a fresh instance with the
 * same variant and runs invokeSuspend directly. That method writes an Error into the matching flow
 * and returns Unit without suspending. Variants 0, 2 and 5 also log the cause. Variants 0 and 5
 * publish NetworkResult.Error to the releases and lookup flows, and the rest publish
 * OperationStatus.Error to the edit, search, add, history or monitor status.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.networking.NetworkResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function4

internal class GetReleasesLambda4(
    private val repository: LibraryRepository,
    completion: Continuation<Any?>?,
    private val variant: Byte,
) : SuspendLambda(4, completion), Function4<Int?, String?, Throwable?, Continuation<Any?>, Any?> {
    /**
     * Holds the call's arguments, set only on the new instance that invoke creates. The instance
     * that receives invoke keeps these fields null.
     */
    private var code: Int? = null
    private var message: String? = null
    private var cause: Throwable? = null

    override fun invoke(p1: Int?, p2: String?, p3: Throwable?, p4: Continuation<Any?>): Any? {
        // Each call gets its own instance, so two calls never share stored arguments.
        val lambda = GetReleasesLambda4(repository, p4, variant)
        lambda.code = p1
        lambda.message = p2
        lambda.cause = p3
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val code = this.code
        val message = this.message
        val cause = this.cause
        // Rethrows a failure carried in the result, in which case no status flow is written.
        `$result`.getOrThrow()
        when (variant.toInt()) {
            0x00 -> {
                repository.logger.error(cause) { "Failed to load releases: $message" }
                repository._releases.value = NetworkResult.Error(
                    code = code,
                    message = message,
                    cause = cause,
                )
            }

            0x01 -> {
                repository._editItemStatus.value = OperationStatus.Error(
                    code = code,
                    message = message,
                    cause = cause,
                )
            }

            0x02 -> {
                repository.logger.error(cause) { "Repository search failed: $message" }
                repository._searchStatus.value = OperationStatus.Error(
                    code = code,
                    message = message,
                    cause = cause,
                )
            }

            // Variants 3 and 4 write the same history status. Variant 7 and any value from 8 up
            // write the same monitor status.
            0x03 -> {
                repository._historyStatus.value = OperationStatus.Error(
                    code = code,
                    message = message,
                    cause = cause,
                )
            }

            0x04 -> {
                repository._historyStatus.value = OperationStatus.Error(
                    code = code,
                    message = message,
                    cause = cause,
                )
            }

            0x05 -> {
                repository.logger.error(cause) { "Failed to search: $message" }
                repository._lookupResults.value = NetworkResult.Error(
                    code = code,
                    message = message,
                    cause = cause,
                )
            }

            0x06 -> {
                repository._addItemStatus.value = OperationStatus.Error(
                    code = code,
                    message = message,
                    cause = cause,
                )
            }

            0x07 -> {
                repository._monitorStatus.value = OperationStatus.Error(
                    code = code,
                    message = message,
                    cause = cause,
                )
            }

            else -> {
                repository._monitorStatus.value = OperationStatus.Error(
                    code = code,
                    message = message,
                    cause = cause,
                )
            }
        }
        return Unit
    }
}
