/*
 * Writes each status emitted for one instance into the view model's shared testing status map,
 * under the plain instance id.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.model.OperationStatus
import kotlinx.coroutines.flow.FlowCollector

internal class InstanceStatusCollector(
   val model: MoreScreenViewModel,
   val id: Long
) : FlowCollector<OperationStatus> {

   override suspend fun emit(value: OperationStatus) {
       val new = model._testingStatus.value.toMutableMap()
       new[id] = value
       model._testingStatus.value = new
   }
}
