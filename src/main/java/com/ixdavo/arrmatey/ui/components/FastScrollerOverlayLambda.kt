/*
 * Holds two composable-lambda classes that draw from shared MutableState. The letter rail lists
 * every letter down its full height and redraws when the visibility flag or the active letter
 * changes, highlighting only the active one. The dashboard action shows an add button either in
 * the floating bar or as an extended FAB, depending on the composition-local flag. Both buttons
 * open the sheet by setting showSheet to true.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixdavo.arrmatey.ui.components.appbar.FloatingBarAction
import com.ixdavo.arrmatey.ui.components.appbar.ProvideFloatingBarAction
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarVisible

// Letter rail of the fast scroller; the active letter is highlighted while dragging.
private class FastScrollerOverlayLambda(
    private val letters: List<String>,
    private val isVisible: MutableState<Boolean>,
    private val activeLetter: MutableState<String?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = 6.dp),
            verticalArrangement   = Arrangement.SpaceEvenly,
            horizontalAlignment   = Alignment.CenterHorizontally,
        ) {
            // Both states are read inside composition, so a change to either recomposes the rail;
            // no letter is lit while isVisible is false.
            letters.forEach { letter ->
                val isLit = isVisible.value && letter == activeLetter.value
                Text(
                    text       = letter,
                    color      = if (isLit) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize   = 9.sp,
                    fontWeight = if (isLit) FontWeight.Black else FontWeight.Bold,
                    textAlign  = TextAlign.Center,
                )
            }
        }
    }
}

// Offers the action in the floating bar when it is shown, otherwise as an extended FAB.
private class DashboardFloatingActionLambda(
    private val items: List<*>,
    private val isEnabled: MutableState<Boolean>,
    private val showSheet: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // items is only checked for emptiness, so any element type works; with no items or a
        // cleared flag, no button appears in either place.
        val hasAction = isEnabled.value && items.isNotEmpty()
        val floatingBarVisible = LocalFloatingBarVisible.current
        // Called on every composition; the first argument is true only when the bar is visible and
        // there is an action.
        ProvideFloatingBarAction(
            floatingBarVisible && hasAction,
            FloatingBarAction(
                { Icon(Icons.Default.Add, contentDescription = null) },
                { showSheet.value = true }
            )
        )
        // This is the complement of the flag above, so the button appears in at most one place at
        // a time.
        if (!floatingBarVisible && hasAction) {
            ExtendedFloatingActionButton(
                text    = { Text("Add") },
                icon    = { Icon(Icons.Default.Add, contentDescription = null) },
                onClick = { showSheet.value = true },
            )
        }
    }
}
