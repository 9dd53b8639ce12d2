/*
 * On invoke, calls onClick with an empty string, the stored instance type and the currently
 * selected instance's id. The id is read from the state at call time and is null when nothing is
 * selected.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.State

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.InstancesState

class ArrLibraryScreenSelectedInstanceAction(
    private val onClick: (String, InstanceType, Long?) -> Unit,
    private val instanceType: InstanceType,
    private val instances: State<InstancesState>
) : Function0 <Unit>{
    override fun invoke() {
        onClick("", instanceType, instances.value.selectedInstance?.id)
    }
}
