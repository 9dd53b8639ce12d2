/*
 * Holds one composable lambda, created once at object load; it alone passes byte 0.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$MediaListKt` {
    @JvmField
    val `_lambda$_214563233` = composableLambdaInstance(-214563233, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(0.toByte()))
}
