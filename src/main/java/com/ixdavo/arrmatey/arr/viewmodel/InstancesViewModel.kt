package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.InstancesState
import com.ixdavo.arrmatey.instances.usecase.ObserveAllInstancesByTypeUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveSelectedInstanceUseCase
import com.ixdavo.arrmatey.instances.usecase.SetInstanceActiveUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The instance switcher of one or more instance types: every stored instance of those types, in
 * the order of [instanceTypes], and the selected one (the first type's selection that is set).
 */
class InstancesViewModel(
    private val instanceTypes: List<InstanceType>,
    observeAllInstancesByTypeUseCase: ObserveAllInstancesByTypeUseCase,
    observeSelectedInstanceUseCase: ObserveSelectedInstanceUseCase,
    private val setInstanceActiveUseCase: SetInstanceActiveUseCase,
) : ViewModel() {

    val instancesState: StateFlow<InstancesState> = combine(
        combine(instanceTypes.map { observeAllInstancesByTypeUseCase.instanceRepository.observeInstancesByType(it) }) { lists ->
            lists.flatMap { it }
        },
        combine(instanceTypes.map { observeSelectedInstanceUseCase.instanceRepository.observeSelectedInstance(it) }) { selected ->
            selected.firstOrNull { it != null }
        },
    ) { instances, selected -> InstancesState(instances, selected) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), InstancesState())

    /** Makes [instance] the selected one of its type. */
    fun setInstanceActive(instance: Instance) {
        viewModelScope.launch { setInstanceActiveUseCase.instanceRepository.setInstanceActive(instance) }
    }

    fun selectInstance(id: Long) {
        instancesState.value.instances.firstOrNull { it.id == id }?.let { setInstanceActive(it) }
    }
}
