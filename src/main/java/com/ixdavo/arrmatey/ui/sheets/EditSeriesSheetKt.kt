package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$EditSeriesSheetKt` {
  /**
   * Indices 13 to 16 close the EditPathSheet helper's run. A new field needs the next unused
   * index, not one already taken elsewhere.
   */
  @JvmField
  val `_lambda$_858543802`: ComposableLambdaImpl = ComposableLambdaImpl(-858543802, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(13.toByte()))

  @JvmField
  val `lambda$1542525713`: ComposableLambdaImpl = ComposableLambdaImpl(1542525713, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(14.toByte()))

  @JvmField
  val `_lambda$_969265382`: ComposableLambdaImpl = ComposableLambdaImpl(-969265382, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(15.toByte()))

  @JvmField
  val `lambda$1074142663`: ComposableLambdaImpl = ComposableLambdaImpl(1074142663, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(16.toByte()))
}
