package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Each field is built once, when this object is first used, and the same instance is then reused
 * rather than allocated on every composition.
 */
object `ComposableSingletons$AddMovieSheetKt` {
  /**
   * Index 29 here belongs to the AddComicSheet helper class, which keeps its own count apart from
   * AddMovieSheet's.
   */
  @JvmField
  val `_lambda$_441506964`: ComposableLambdaImpl = ComposableLambdaImpl(-441506964, false, `ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0`(29.toByte()))

  @JvmField
  val `_lambda$_166969972`: ComposableLambdaImpl = ComposableLambdaImpl(-166969972, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(0.toByte()))

  @JvmField
  val `_lambda$_1748991975`: ComposableLambdaImpl = ComposableLambdaImpl(-1748991975, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(1.toByte()))

  @JvmField
  val `lambda$698051586`: ComposableLambdaImpl = ComposableLambdaImpl(698051586, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(2.toByte()))

  @JvmField
  val `_lambda$_1962237717`: ComposableLambdaImpl = ComposableLambdaImpl(-1962237717, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(3.toByte()))
}
