/*
 * A suspend block launched from the screen that either resets the form and labels it with the
 * selected type's name, or creates an instance of that type. In both cases the selected type is
 * read when the block runs, not when it is built.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.arr.viewmodel.AddInstanceViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlinx.coroutines.CoroutineScope

/**
 * Resets the form for the selected instance type or creates the instance; [id] selects which.
 */
class AddInstanceScreenInstanceTask(
    private val viewModel: AddInstanceViewModel,
    private val selectedInstanceType: MutableState<InstanceType>,
    private val id: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (id.toInt()) {
            // Ids 0 and 2 reset and then set the label, while 1 and every other id create; the
            // reset comes first, so the label set afterwards is the last change made.
            0 -> {
                viewModel.reset()
                viewModel.setInstanceLabel(selectedInstanceType.value.name)
            }
            1 -> viewModel.createInstance(selectedInstanceType.value)
            2 -> {
                viewModel.reset()
                viewModel.setInstanceLabel(selectedInstanceType.value.name)
            }
            else -> viewModel.createInstance(selectedInstanceType.value)
        }
    }
}
