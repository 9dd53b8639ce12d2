/*
 * Holds a composable lambda that renders slot 15, a back-arrow icon.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composable

val seerrPersonDetailsScreenLambda: @Composable () -> Unit = {
    RequestsScreenComposable(id = 15)
}
