/*
 * Opens the edit screen for an instance read from a Compose State. The kind decides whether the
 * state holds an InstancesState with a selected instance or a nullable Instance, and nothing
 * happens when no instance is present.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.State
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.state.InstancesState
import com.ixdavo.arrmatey.navigation.NavigationManager

internal class OpenEditInstanceAction(
    private val state: State<*>,
    private val manager: NavigationManager,
    private val kind: Byte,
) : Function0<Unit> {
    override fun invoke() {
        when (kind.toInt()) {
            // Kinds 0 to 3 cast the value to InstancesState, and any other kind casts it to
            // Instance?, so the state's value must match the kind's expected type or the cast
            // throws.
            0, 1, 2, 3 -> (state.value as InstancesState).selectedInstance?.let { instance ->
                manager.openEditInstanceScreen(instance.id)
            }
            else -> (state.value as Instance?)?.let { instance ->
                manager.openEditInstanceScreen(instance.id)
            }
        }
    }
}
