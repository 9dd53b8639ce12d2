package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$EditPathSheetKt` {
  /**
   * Index 0 of this file's own helper is used here, while other sheets use 1 to 16.
   */
  @JvmField
  val `_lambda$_1608381237`: ComposableLambdaImpl = ComposableLambdaImpl(-1608381237, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(0.toByte()))
}
