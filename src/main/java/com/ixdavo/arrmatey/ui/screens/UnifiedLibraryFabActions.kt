/*
 * Supplies a floating add button and a drag handler that both report to one callback. A click
 * passes Unit, while a drag passes the current pointer position as an Offset, so the callback must
 * tell the two apart by argument type.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * The same function backs both the button and the drag handler, so it must accept either Unit or
 * an Offset.
 */
class UnifiedLibraryFabActions(
    private val function: (Any?) -> Unit
) {

    // Floating action button shown inside an AnimatedVisibility block
    val fab: @Composable AnimatedVisibilityScope.() -> Unit = {
        val onClick = remember(function) { { function(Unit) } }
        FloatingActionButton(onClick = onClick) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }

    // Forwards the position of the current pointer change
    val onDrag: (PointerInputChange, PointerInputChange, Offset) -> Unit = { _, change, _ ->
        function(change.position)
    }
}
