/*
 * Turns each emitted instance into its repository from the model's instance manager and forwards
 * it, while a null instance forwards null without a lookup.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ArrRepositoryCollector(
    private val collector: FlowCollector<ArrInstanceRepository?>,
    private val model: UnifiedLibraryViewModel,
) : FlowCollector<Instance?> {
    override suspend fun emit(value: Instance?) {
        collector.emit(value?.id?.let { model.instanceManager.getArrRepository(it) })
    }
}
