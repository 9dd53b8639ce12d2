/*
 * Adapts InstancesViewModel.setInstanceActive to an (Instance) -> Unit callback. Each call
 * forwards the instance to the view model, and every kind value, whether in 0..2 or not, makes the
 * same call.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.instances.model.Instance

internal class SetInstanceActiveLambda (
    private val viewModel: InstancesViewModel,
    private val kind: Byte
) : (Instance) -> Unit {
    override fun invoke(instance: Instance) {
        when (kind.toInt()) {
            0 -> viewModel.setInstanceActive(instance)
            1 -> viewModel.setInstanceActive(instance)
            2 -> viewModel.setInstanceActive(instance)
            else -> viewModel.setInstanceActive(instance)
        }
    }
}
