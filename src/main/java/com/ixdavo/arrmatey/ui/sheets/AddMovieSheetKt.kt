/*
 * Holds five composable lambdas as shared singletons, so callers reuse one instance each rather
 * than building a new lambda on every composition. Each comes from composableLambdaInstance, which
 * takes an integer group key, a false tracking flag and a lambda object built with a byte
 * argument. The fields are created once, in declaration order, when the object is first accessed.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$AddMovieSheetKt` {
  /**
   * This is the only field here that wraps
   * `ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0`, with byte 29. The other four
   * wrap AddMovieSheetStringLambda with bytes 0 through 3.
   */
  @JvmField
  val `_lambda$_441506964`: ComposableLambda = composableLambdaInstance(-441506964, false, `ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0`(29.toByte()))

  @JvmField
  val `_lambda$_166969972`: ComposableLambda = composableLambdaInstance(-166969972, false, AddMovieSheetStringLambda(0.toByte()))

  @JvmField
  val `_lambda$_1748991975`: ComposableLambda = composableLambdaInstance(-1748991975, false, AddMovieSheetStringLambda(1.toByte()))

  @JvmField
  val `lambda$698051586`: ComposableLambda = composableLambdaInstance(698051586, false, AddMovieSheetStringLambda(2.toByte()))

  @JvmField
  val `_lambda$_1962237717`: ComposableLambda = composableLambdaInstance(-1962237717, false, AddMovieSheetStringLambda(3.toByte()))
}
