/*
 * Picks a button composable from classId, with function as the click handler. 0 and 1 give an
 * IconButton and 3 and 4 a TextButton, each with empty content. Any other value, 2 included, gives
 * BackButton.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.ui.components.navigation.BackButton

class TracearrUsersScreenLambda3(
    private val function: () -> Unit,
    private val classId: Byte,
) {
    @Composable
    operator fun invoke() {
        when (classId.toInt()) {
            0 -> IconButton(onClick = function, content = { })
            1 -> IconButton(onClick = function, content = { })
            3 -> TextButton(onClick = function, content = { })
            4 -> TextButton(onClick = function, content = { })
            else -> BackButton(function)
        }
    }
}
