/*
 * Holds two composable lambdas from AddMovieSheetStringLambda with bytes 26 and 27. Each is
 * created once, when the object is first accessed, and reused afterwards.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$EditAudiobookSheetKt` {
  @JvmField
  val `lambda$507450971`: ComposableLambda = composableLambdaInstance(507450971, false, AddMovieSheetStringLambda(26.toByte()))

  @JvmField
  val `_lambda$_1090283808`: ComposableLambda = composableLambdaInstance(-1090283808, false, AddMovieSheetStringLambda(27.toByte()))
}
