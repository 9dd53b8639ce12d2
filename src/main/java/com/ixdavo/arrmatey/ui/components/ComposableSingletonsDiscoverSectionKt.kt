/*
 * Holds three composable lambdas that are built once, when the object is first loaded, so callers
 * reuse the same instances instead of creating new ones.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.tracearr.viewmodel.`TracearrViewModel$$ExternalSyntheticLambda0`

object `ComposableSingletons$DiscoverSectionKt` {
    /**
     * Each field name contains its key, with a minus sign written as an underscore. The false
     * argument leaves the instance untracked.
     */
    @JvmField
    val `_lambda$_505387496` = composableLambdaInstance(-505387496, false, `BadgeKt$$ExternalSyntheticLambda1`(22.toByte()))
    @JvmField
    val `lambda$1789530898` = composableLambdaInstance(1789530898, false, `BadgeKt$$ExternalSyntheticLambda1`(23.toByte()))
    @JvmField
    val `lambda$1674368089` = composableLambdaInstance(1674368089, false, `TracearrViewModel$$ExternalSyntheticLambda0`(21.toByte()))
}
