package com.ixdavo.arrmatey.tracearr.viewmodel

import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.instances.usecase.GetTracearrInstanceRepositoryUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

/**
 * The selected Tracearr instance's repository for a view model's [scope]; it re-emits only when
 * the selection points at a different instance.
 */
internal fun GetTracearrInstanceRepositoryUseCase.selectedRepository(scope: CoroutineScope): StateFlow<TracearrRepository?> =
    observeSelected()
        .distinctUntilChanged { old, new -> old?.getInstance() == new?.getInstance() }
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), null)
