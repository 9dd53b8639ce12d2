/*
 * Holds a composable lambda that renders slot 0, the requests title.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composable

val requestsScreenLambda: @Composable () -> Unit = {
    RequestsScreenComposable(id = 0)
}
