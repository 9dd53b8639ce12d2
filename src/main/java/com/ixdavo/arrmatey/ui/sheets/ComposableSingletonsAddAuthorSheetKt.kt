/*
 * Keeps one keyed composable lambda that takes a value, a Composer and change flags, ignores all
 * three and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$AddAuthorSheetKt` {
    @JvmField
    val `_lambda$_1032986901`: ComposableLambda = composableLambdaInstance(-1032986901,
        false, { p0: Any?, p1: Composer?, p2: Int ->
        Unit
    })
}
