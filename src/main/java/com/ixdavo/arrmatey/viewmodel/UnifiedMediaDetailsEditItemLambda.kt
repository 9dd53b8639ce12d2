// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.viewmodel

import com.ixdavo.arrmatey.viewmodel.details.UnifiedMediaDetailsInstanceHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.firstOrNull

// Shared suspend lambda; classId picks whether the Seerr repository or the active *arr repository is fetched.
internal class UnifiedMediaDetailsEditItemLambda(
    val viewModel: UnifiedMediaDetailsViewModel,
    completion: Continuation<Any?>?,
    val classId: Byte,
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {
    /**
     * False until the repository fetch has been started, true afterwards, so invokeSuspend can
     * tell the first call apart from the resume that carries the fetched value.
     */
    var label = false

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        false -> {
            result.getOrThrow()
            val instanceHandler: UnifiedMediaDetailsInstanceHandler = viewModel.instanceHandler
            // Set before starting the inner block: if it suspends, this object is resumed later
            // and must take the true branch; if it finishes at once, its value is returned
            // directly.
            label = true
            // Ids 1–4, 11–13 and 20 read the Seerr flow's first value; every other id, including
            // the fallback 28, goes to the active *arr repository (for example, id 5).
            if (classId in 1..4 || classId in 11..13 || classId.toInt() == 20) {
                suspend { instanceHandler.seerrRepositoryFlow.firstOrNull() }
                    .startCoroutineUninterceptedOrReturn(this)
            } else {
                suspend { instanceHandler.getActiveArrRepository() }
                    .startCoroutineUninterceptedOrReturn(this)
            }
        }

        // The fetched repository, or the inner block's failure rethrown.
        true -> result.getOrThrow()
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(
        completion: Continuation<*>,
    ): Continuation<Unit> =
        // Ids outside 0..27 fall back to 28
        UnifiedMediaDetailsEditItemLambda(
            viewModel,
            completion as Continuation<Any?>,
            if (classId in 0..27) classId else 28.toByte(),
        )

    /**
     * A fresh instance is built on each call, so label always starts false.
     */
    override fun invoke(completion: Continuation<Any?>): Any? =
        (create(completion) as UnifiedMediaDetailsEditItemLambda).invokeSuspend(Result.success(Unit))
}
