package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds four composable lambdas from EditPathSheetLambda0 with bytes 13 through 16, the highest
 * bytes that class takes here. Like the EditMovieSheet object, its name has no dollar sign. Its
 * fields are set once, in declaration order, on first access.
 */
object ComposableSingletonsEditSeriesSheetKt {
  @JvmField
  val `_lambda$_858543802`: ComposableLambda = composableLambdaInstance(-858543802, false, EditPathSheetLambda0(13.toByte()))

  @JvmField
  val `lambda$1542525713`: ComposableLambda = composableLambdaInstance(1542525713, false, EditPathSheetLambda0(14.toByte()))

  @JvmField
  val `_lambda$_969265382`: ComposableLambda = composableLambdaInstance(-969265382, false, EditPathSheetLambda0(15.toByte()))

  @JvmField
  val `lambda$1074142663`: ComposableLambda = composableLambdaInstance(1074142663, false, EditPathSheetLambda0(16.toByte()))
}
