package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$EditMovieSheetKt` {
  /**
   * Indices 9 to 12 of the EditPathSheet helper are taken here. A key must stay the same for
   * remembered state inside the lambda to match across recompositions.
   */
  @JvmField
  val `_lambda$_419258474`: ComposableLambdaImpl = ComposableLambdaImpl(-419258474, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(9.toByte()))

  @JvmField
  val `lambda$1884929409`: ComposableLambdaImpl = ComposableLambdaImpl(1884929409, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(10.toByte()))

  @JvmField
  val `lambda$2014390317`: ComposableLambdaImpl = ComposableLambdaImpl(2014390317, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(11.toByte()))

  @JvmField
  val `lambda$11399329`: ComposableLambdaImpl = ComposableLambdaImpl(11399329, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(12.toByte()))
}
