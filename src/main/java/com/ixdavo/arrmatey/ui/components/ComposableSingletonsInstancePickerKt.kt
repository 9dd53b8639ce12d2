/*
 * Holds four composable lambdas, built once at object load, all wrapping the MediaList lambda
 * class that other component files also use.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$InstancePickerKt` {
    /**
     * These continue that class's byte sequence at 17 to 20, after the 1 to 16 used in the options
     * menu.
     */
    @JvmField
    val `lambda$602997193` = composableLambdaInstance(602997193, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(17.toByte()))
    @JvmField
    val `lambda$751844575` = composableLambdaInstance(751844575, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(18.toByte()))
    @JvmField
    val `_lambda$_1488558587` = composableLambdaInstance(-1488558587, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(19.toByte()))
    @JvmField
    val `_lambda$_1291187550` = composableLambdaInstance(-1291187550, false, `ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0`(20.toByte()))
}
