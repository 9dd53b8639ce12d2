package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsEditMovieSheetKt {
  /**
   * Indices 9 to 12 of the EditPathSheet helper are taken here. A key must stay the same for
   * remembered state inside the lambda to match across recompositions.
   */
  @JvmField
  val `_lambda$_419258474`: ComposableLambda = composableLambdaInstance(-419258474, false, EditPathSheetLambda0(9.toByte()))

  @JvmField
  val `lambda$1884929409`: ComposableLambda = composableLambdaInstance(1884929409, false, EditPathSheetLambda0(10.toByte()))

  @JvmField
  val `lambda$2014390317`: ComposableLambda = composableLambdaInstance(2014390317, false, EditPathSheetLambda0(11.toByte()))

  @JvmField
  val `lambda$11399329`: ComposableLambda = composableLambdaInstance(11399329, false, EditPathSheetLambda0(12.toByte()))
}
