/*
 * Exposes the stored download clients as a StateFlow built from the observe-all use case, so the
 * tab reacts whenever that stream emits a new list.
 */
package com.ixdavo.arrmatey.downloadclient.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.usecase.DeleteDownloadClientUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.ObserveDownloadClientsUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.ObserveSelectedDownloadClientsUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.SetDownloadClientActiveUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.TestDownloadClientConnectionUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The stored download clients, as the Downloads tab reads them (it sends the user to the settings while there are none). */
class DownloadClientsViewModel(
    observeDownloadClientsUseCase: ObserveDownloadClientsUseCase,
    observeSelectedDownloadClientsUseCase: ObserveSelectedDownloadClientsUseCase,
    testDownloadClientConnectionUseCase: TestDownloadClientConnectionUseCase,
    deleteDownloadClientUseCase: DeleteDownloadClientUseCase,
    setDownloadClientActiveUseCase: SetDownloadClientActiveUseCase,
) : ViewModel() {
    /**
     * The value is an empty list until the first emission. WhileSubscribed(5000) keeps the
     * upstream collected for five seconds after the last collector leaves, so a collector that
     * returns within that time finds it still running.
     */
    val downloadClientsState: StateFlow<List<DownloadClient>> = observeDownloadClientsUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
}
