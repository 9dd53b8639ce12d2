/*
 * Holds three composable lambdas built once on object load, using both the Badge lambda class and
 * the DropdownPicker one.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$NoInstanceViewKt` {
    @JvmField
    val `lambda$281916300` = composableLambdaInstance(281916300, false, `BadgeKt$$ExternalSyntheticLambda1`(29.toByte()))
    /**
     * The two DropdownPicker uses here take bytes 1 and 2; ReleaseDownloadButtons uses the same
     * class with 10.
     */
    @JvmField
    val `lambda$1096987511` = composableLambdaInstance(1096987511, false, `DropdownPickerKt$$ExternalSyntheticLambda15`(1.toByte()))
    @JvmField
    val `lambda$1336145888` = composableLambdaInstance(1336145888, false, `DropdownPickerKt$$ExternalSyntheticLambda15`(2.toByte()))
}
