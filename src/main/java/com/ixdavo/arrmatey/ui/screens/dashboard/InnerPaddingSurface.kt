/*
 * Builds content for an AnimatedVisibilityScope that draws an empty surface with large shapes at
 * 60% opacity of the surface color, filling the space inside a padding supplied as State.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The padding State is read inside the lambda, so a change to it recomposes this content and not
 * the caller.
 */
internal fun InnerPaddingSurface(
    innerPaddingDelegate: State<Dp>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val innerPadding = innerPaddingDelegate.value
    Surface(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.6f)
    ) {

    }
}
