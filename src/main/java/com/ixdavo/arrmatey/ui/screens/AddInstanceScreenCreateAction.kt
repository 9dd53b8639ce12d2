/*
 * Launches a coroutine in the given scope that creates an instance through
 * AddInstanceScreenInstanceTask; the selected type is read only when that task runs.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.arr.viewmodel.AddInstanceViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the creation of an instance of the selected type in [scope].
 */
class AddInstanceScreenCreateAction(
    private val scope: CoroutineScope,
    private val model: AddInstanceViewModel,
    private val state: MutableState<InstanceType>,
    private val id: Byte
) : () -> Unit {
    override fun invoke() {
        when (id.toInt()) {
            // Id 0 maps to task 1 and every other id maps to task 3, and both of those call
            // createInstance.
            0 -> scope.launch(block = AddInstanceScreenInstanceTask(model, state, 1))
            else -> scope.launch(block = AddInstanceScreenInstanceTask(model, state, 3))
        }
    }
}
