/*
 * Holds shared composable lambdas, each created once with a fixed integer key and false as its
 * tracked flag, and read as a static field through @JvmField. Every body ignores its arguments and
 * returns Unit. The suppressions let this file use the runtime's internal ComposableLambdaImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$AddArtistSheetKt` {
    @JvmField
    val `lambda$346538019`: ComposableLambda = composableLambdaInstance(346538019, false,
        {
            activeOnList: Any?,
            composer: Composer?,
            changed: Int,
            ->
            Unit
        })

    @JvmField
    val `lambda$2029224560`: ComposableLambda =
        ComposableLambdaImpl(2029224560, false,
            {
                it: Any?,
                p1: Composer?,
                p2: Int,
                ->
                Unit
            })

    /**
     * The leading underscores stand for a minus sign: this name pairs with key -746161383, and the
     * same rule holds for every negative key.
     */
    @JvmField
    val `_lambda$_746161383`: ComposableLambda = composableLambdaInstance(-746161383,
        false,
        { composer: Composer?, changed: Int ->
            Unit
        })

    @JvmField
    val `lambda$182998712`: ComposableLambda = composableLambdaInstance(182998712,
        false,
        { composer: Composer?, changed: Int ->
            Unit
        })

    @JvmField
    val `_lambda$_314409790`: ComposableLambda = composableLambdaInstance(-314409790,
        false,
        { composer: Composer?, changed: Int ->
            Unit
        })
}
