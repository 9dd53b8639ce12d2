/*
 * Holds two composable lambdas, each created once when the object loads and shared by every
 * caller.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ErrorViewKt` {
    /**
     * Both fields wrap the same lambda class with different byte arguments, 24 and 25.
     */
    @JvmField
    val `lambda$2092186663` = composableLambdaInstance(2092186663, false, `BadgeKt$$ExternalSyntheticLambda1`(24.toByte()))
    @JvmField
    val `_lambda$_996336050` = composableLambdaInstance(-996336050, false, `BadgeKt$$ExternalSyntheticLambda1`(25.toByte()))
}
