/*
 * Forwards each emitted instance list to the wrapped collector, keeping only types listed in the
 * model's arrOrder, sorted by type order and then by id.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.model.Instance
import kotlinx.coroutines.flow.FlowCollector

internal class ArrInstancesCollector(
    private val collector: FlowCollector<List<Instance>>,
    private val model: UnifiedLibraryViewModel,
) : FlowCollector<List<Instance>> {
    override suspend fun emit(value: List<Instance>) {
        collector.emit(
            value
                .filter { it.type in model.arrOrder }
                .sortedWith(compareBy<Instance> { it.type.order }.thenBy { it.id })
        )
    }
}
