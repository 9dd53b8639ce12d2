package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.DrawerState
import com.ixdavo.arrmatey.navigation.NavigationManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The drawer's two coroutines that HomeScreenLambda20 launches: 0 opens settings over the pager,
 * any other id goes back to the tabs on the bar; both then close the drawer.
 */
class HomeScreenDrawerCoroutine(
    private val manager: NavigationManager,
    private val state: DrawerState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val classId: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (classId == 0.toByte()) {
            HomeScreenDrawerActions().openSettingsAndCloseDrawer(state, manager)
        } else {
            HomeScreenDrawerActions().closeDrawerAfterClearingOverlay(state, manager)
        }
    }
}
