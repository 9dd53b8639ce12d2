package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.model.OperationStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Records a failed removal of a batch's item in the refs the whole batch shares. */
internal class RemoveQueueItemsErrorCollector(
    private val hasError: Ref.BooleanRef,
    private val errorMessage: Ref.ObjectRef<String?>,
) : FlowCollector<OperationStatus> {
    override suspend fun emit(value: OperationStatus) {
        if (value is OperationStatus.Error) {
            hasError.element = true
            errorMessage.element = value.message
        }
    }
}
