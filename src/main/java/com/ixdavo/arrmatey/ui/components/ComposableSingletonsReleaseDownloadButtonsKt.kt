/*
 * Holds a single composable lambda, built once at object load and shared as a static field.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ReleaseDownloadButtonsKt` {
    @JvmField
    val `_lambda$_1359279105` = composableLambdaInstance(-1359279105, false, `DropdownPickerKt$$ExternalSyntheticLambda15`(10.toByte()))
}
