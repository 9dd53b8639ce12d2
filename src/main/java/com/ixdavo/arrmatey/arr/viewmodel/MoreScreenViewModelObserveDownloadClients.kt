/*
 * Collects the download client list and, for each client with no recorded status or an Error
 * status, launches testClient in viewModelScope so checks run without blocking collection.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.model.OperationStatus
import kotlinx.coroutines.launch

internal suspend fun MoreScreenViewModel.observeDownloadClients() {
   downloadClients.collect { allDownloadClients ->
       allDownloadClients.forEach { downloadClient ->
           // Download client statuses are keyed by id + 100000 to keep them apart from instance statuses
           val currentStatus = _testingStatus.value[downloadClient.id + 100000L]
           // Example: client 7 is looked up at 100007; missing or failed entries are retested on
           // every emission, and any other status is left alone.
           if (currentStatus == null) {
               viewModelScope.launch { testClient(downloadClient.id) }
           } else if (currentStatus is OperationStatus.Error) {
               viewModelScope.launch { testClient(downloadClient.id) }
           }
       }
   }
}
