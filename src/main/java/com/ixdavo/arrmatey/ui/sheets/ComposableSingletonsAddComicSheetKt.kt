/*
 * Keeps seven keyed composable lambdas for reuse, each constructed once and exposed as a static
 * field. Four take only a Composer and change flags, and three also take a leading value argument.
 * All of them ignore their inputs and return Unit. Each key is the number in the field name, with
 * underscores read as minus signs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$AddComicSheetKt` {
    @JvmField
    val `lambda$2086248161`: ComposableLambda = composableLambdaInstance(2086248161,
        false,
        { composer: Composer?, changed: Int ->
            Unit
        })

    @JvmField
    val `lambda$315003996`: ComposableLambda = composableLambdaInstance(315003996,
        false,
        { composer: Composer?, changed: Int ->
            Unit
        })

    @JvmField
    val `lambda$5786037`: ComposableLambda = composableLambdaInstance(5786037,
        false, { p0: Any?, p1: Composer?, p2: Int ->
        Unit
    })

    @JvmField
    val `_lambda$_1747432827`: ComposableLambda = composableLambdaInstance(-1747432827,
        false,
        { p0: Any?, p1: Composer?, p2: Int ->
            Unit
        })

    @JvmField
    val `lambda$876286374`: ComposableLambda = composableLambdaInstance(876286374,
        false,
        { composer: Composer?, changed: Int ->
            Unit
        })

    @JvmField
    val `lambda$774020431`: ComposableLambda =
        ComposableLambdaImpl(774020431, false,
            {
                // p0 is the value argument, and it is never read.
                p0: Any?,
                p1: Composer?,
                p2: Int,
                ->
                Unit
            })

    /**
     * The last entry, with key -326642524, takes no value argument, like the first two.
     */
    @JvmField
    val `_lambda$_326642524`: ComposableLambda = composableLambdaInstance(-326642524,
        false,
        { composer: Composer?, changed: Int ->
            Unit
        })
}
