/*
 * Holds one composable lambda from EditPathSheetLambda0 with byte 0. That is the lowest byte of
 * the run that the edit sheet objects continue up to 16.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$EditPathSheetKt` {
  @JvmField
  val `_lambda$_1608381237`: ComposableLambda = composableLambdaInstance(-1608381237, false, EditPathSheetLambda0(0.toByte()))
}
