/*
 * Stores each flow value into one ArrMediaViewModel field, casting it to the type that field
 * needs: ordinal 0 sets the current Arr repository, 1 the Bazarr repository, 2 the delete status,
 * 3 the monitor status, and any other value the edit-item status.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import com.ixdavo.arrmatey.model.OperationStatus

import kotlinx.coroutines.flow.FlowCollector

// ordinal selects which view model state the emitted value is stored into
internal class ArrMediaStateCollector(
    private val model: ArrMediaViewModel,
    private val ordinal: Int,
) :
    FlowCollector<Any?> {
    /**
     * A value of the wrong type throws ClassCastException, and only ordinals 0 and 1 accept null,
     * since the status casts are non-null.
     */
    override suspend fun emit(value: Any?) {
        when (ordinal) {
            0 -> {
                val instance = value as ArrInstanceRepository?
                model.currentRepository = instance
            }

            1 -> {
                val repository = value as BazarrInstanceRepository?
                model.currentBazarrRepository = repository
            }

            2 -> model._deleteStatus.value = value as OperationStatus
            3 -> model._monitorStatus.value = value as OperationStatus
            else -> model._editItemStatus.value = value as OperationStatus
        }
    }
}
