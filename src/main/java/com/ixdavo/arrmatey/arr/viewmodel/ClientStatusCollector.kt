package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.model.OperationStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ClientStatusCollector(
   private val model: MoreScreenViewModel,
   val id: Long
) : FlowCollector<OperationStatus> {

   /**
    * update reruns its transform if the map changed meanwhile, so statuses written concurrently
    * are kept.
    */
   override suspend fun emit(value: OperationStatus) {
       // Download client statuses are keyed by id + 100000 to keep them apart from instance statuses
       model._testingStatus.update { it + (100000L + id to value) }
   }
}
