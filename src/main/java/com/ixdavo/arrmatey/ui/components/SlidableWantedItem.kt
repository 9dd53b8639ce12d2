/*
 * Shows an item that, when tapped, reveals a check and a close button at its end and slides its
 * content left to make room. A single expanded flag drives both the buttons' enter and exit
 * animation and the content's animated offset. The buttons' measured width connects the two, so
 * the content moves aside by exactly the space the buttons take. Pressing either button collapses
 * the item before running its action.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp

/**
 * onFirst is wired to the check button and onSecond to the close button; the content is declared
 * after the buttons in the Box, so it is drawn on top of them.
 */
@Composable
fun SlidableWantedItem(
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Tapping anywhere in the item toggles this, and either button clears it.
    var expanded by remember { mutableStateOf(false) }
    // Width of the buttons, measured while they are shown.
    var buttonsWidth by remember { mutableStateOf(0) }
    // Animates between 0 and 1, so the content slides aside by the buttons' width while expanded.
    val slide by animateFloatAsState(if (expanded) 1f else 0f)

    // The intrinsic minimum height sizes the item to its content, which lets the buttons' Row fill
    // that same height with fillMaxHeight.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable{ expanded = !expanded }
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .padding(end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(
                visible = expanded,
                enter = fadeIn() + expandHorizontally(),
                exit = fadeOut() + shrinkHorizontally()
            ) {
                // Once the buttons leave, the last measured width is kept, which does no harm
                // because slide has already gone back to 0.
                Row(modifier = Modifier.onSizeChanged { buttonsWidth = it.width }) {
                    // Both buttons collapse the item first and then call their action, so the item
                    // returns to its closed layout after either one.
                    IconButton(onClick = {
                        expanded = false
                        onFirst()
                    }) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                    IconButton(onClick = {
                        expanded = false
                        onSecond()
                    }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }

            }

        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer { translationX = -slide * (buttonsWidth + 8.dp.toPx()) },
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}
