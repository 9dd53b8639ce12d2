/*
 * Launches a HomeScreenDrawerCoroutine in the given scope each time it is invoked, passing the
 * navigation manager and the drawer state.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.DrawerState
import com.ixdavo.arrmatey.navigation.NavigationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeScreenLambda20(
    private val scope: CoroutineScope,
    private val manager: NavigationManager,
    private val state: DrawerState,
    private val classId: Byte
) : Function0<Unit> {
    override fun invoke(): Unit =
        when (classId) {
            // classId 0 selects variant 0, and every other classId, such as 3, selects variant 1;
            // the launched Job is not kept.
            0.toByte() -> {
                scope.launch(block = HomeScreenDrawerCoroutine(manager, state, null, 0.toByte()))
                Unit
            }
            else -> {
                scope.launch(block = HomeScreenDrawerCoroutine(manager, state, null, 1.toByte()))
                Unit
            }
        }
}
