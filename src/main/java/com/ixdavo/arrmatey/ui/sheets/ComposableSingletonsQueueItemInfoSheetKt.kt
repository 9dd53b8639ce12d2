/*
 * Holds two ComposableLambda instances whose blocks are EditPathSheetLambda8 objects built with 2
 * and 3; both are created once when the object initializes and read through static fields.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$QueueItemInfoSheetKt` {
  @JvmField val `lambda$1311994282`: ComposableLambda = composableLambdaInstance(1311994282, false, EditPathSheetLambda8(2))
  @JvmField val `_lambda$_113302295`: ComposableLambda = composableLambdaInstance(-113302295, false, EditPathSheetLambda8(3))
}
