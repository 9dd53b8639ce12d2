/*
 * Keeps three composable lambdas as static fields, built once on first access to the object and
 * reused from then on.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.tracearr.viewmodel.`TracearrViewModel$$ExternalSyntheticLambda0`

object `ComposableSingletons$InstanceInfoCardKt` {
    @JvmField
    val `lambda$1796654865` = composableLambdaInstance(1796654865, false, `TracearrViewModel$$ExternalSyntheticLambda0`(28.toByte()))
    @JvmField
    val `_lambda$_490391640` = composableLambdaInstance(-490391640, false, `BadgeKt$$ExternalSyntheticLambda1`(26.toByte()))
    @JvmField
    val `_lambda$_1904340911` = composableLambdaInstance(-1904340911, false, `BadgeKt$$ExternalSyntheticLambda1`(27.toByte()))
}
