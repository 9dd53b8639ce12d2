/*
 * Handles a click by passing the chosen Instance to a callback and setting a Boolean state to
 * false. With classId 0 it sets the state first and then passes the instance; with any other
 * classId it passes instance.id first and then sets the state.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.instances.model.Instance

class InstancePickerLambda5(
    val function: Function1<Any?, Any?>,
    val instance: Instance,
    val state: MutableState<Boolean>,
    val classId: Byte
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (classId.toInt()) {
            0 -> {
                state.value = false
                function.invoke(instance)
            }

            else -> {
                function.invoke(instance.id)
                state.value = false
            }
        }
        return Unit
    }
}
