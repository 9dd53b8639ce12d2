/*
 * Holds two ComposableLambda instances wrapping EditPathSheetLambda8 objects built with 8 and 9,
 * created once at object initialization and read through static fields.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$SelectEpisodeDialogKt` {
  @JvmField val `_lambda$_2027139065`: ComposableLambda = composableLambdaInstance(-2027139065, false, EditPathSheetLambda8(8))
  @JvmField val `lambda$1003041658`: ComposableLambda = composableLambdaInstance(1003041658, false, EditPathSheetLambda8(9))
}
