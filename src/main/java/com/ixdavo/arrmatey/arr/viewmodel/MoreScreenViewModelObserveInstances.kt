/*
 * On each emission of the instance list, looks up every instance's status by its plain id and
 * launches testInstance when there is none or it is an Error.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.model.OperationStatus
import kotlinx.coroutines.launch

internal suspend fun MoreScreenViewModel.observeInstances() {
   instances.collect { all ->
       all.forEach { instance ->
           val currentStatus = _testingStatus.value[instance.id]
           // Other statuses are left alone, so a listed instance is not tested again while its
           // last status is not an Error.
           if (currentStatus == null) {
               viewModelScope.launch { testInstance(instance.id) }
           } else if (currentStatus is OperationStatus.Error) {
               viewModelScope.launch { testInstance(instance.id) }
           }
       }
   }
}
