/*
 * Wraps a SnackbarHost bound to the given SnackbarHostState in a composable lambda for a
 * scaffold's snackbar slot.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

fun SnackbarHostLambda(
    snackbarHostState: SnackbarHostState,
): @Composable () -> Unit = {
    SnackbarHost(
        hostState = snackbarHostState,
    )
}
