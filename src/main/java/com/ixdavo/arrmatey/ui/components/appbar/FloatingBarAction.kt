package com.ixdavo.arrmatey.ui.components.appbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** The action button that a screen puts on the floating navigation bar. */
class FloatingBarAction(val icon: @Composable () -> Unit, val onClick: () -> Unit)

/** Holds the action of the screen on show; the floating bar draws it. */
class FloatingBarActionState {
    val action: MutableState<FloatingBarAction?> = mutableStateOf(null)
}

val LocalFloatingBarActionState = staticCompositionLocalOf { FloatingBarActionState() }

/** Offers [action] on the floating bar while [enabled]; it is taken off when the screen leaves. */
@Composable
fun ProvideFloatingBarAction(enabled: Boolean = true, action: FloatingBarAction) {
    val state = LocalFloatingBarActionState.current
    DisposableEffect(state, enabled, action) {
        if (enabled) state.action.value = action
        onDispose {
            if (state.action.value === action) state.action.value = null
        }
    }
}
