/*
 * Keeps three keyed composable lambdas, each built once. Two take a value argument plus a Composer
 * and change flags, and one takes only the Composer and flags. None of them reads its inputs, and
 * each returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$AddAudiobookSheetKt` {
    /**
     * The key -1166695248 matches the name, with underscores read as minus signs.
     */
    @JvmField
    val `_lambda$_1166695248`: ComposableLambda = composableLambdaInstance(-1166695248,
        false, { p0: Any?, p1: Composer?, p2: Int ->
        Unit
    })

    @JvmField
    val `lambda$638921981`: ComposableLambda =
        ComposableLambdaImpl(638921981, false,
            {
                it: Any?,
                p1: Composer?,
                p2: Int,
                ->
                Unit
            })

    @JvmField
    val `lambda$462005748`: ComposableLambda = composableLambdaInstance(462005748,
        false,
        { composer: Composer?, changed: Int ->
            Unit
        })
}
