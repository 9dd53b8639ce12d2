/*
 * Small click handlers for the configuration screen. Two of them open the app settings from the
 * given context and then pass false to their callback. The third hands its context to an optional
 * callback through a provider lambda.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import com.ixdavo.arrmatey.utils.openAppSettings

internal class ArrConfigurationScreenLambda0(
    private val function: (Boolean) -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        context.openAppSettings()
        function(false)
    }
}

internal class ArrConfigurationScreenLambda1(
    private val function: (Boolean) -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        context.openAppSettings()
        function(false)
    }
}

internal class ArrConfigurationScreenLambda2(
    private val function: ((() -> Context) -> Unit)?,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // When function is null the click does nothing.
        function?.invoke { context }
    }
}
