package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * The byte passed to the shared AddMovieSheet helper is all that tells these instances apart.
 * Indices 4 to 10 continue the run begun in AddMovieSheet, so each must stay unique for that
 * class.
 */
object `ComposableSingletons$AddSeriesSheetKt` {
  /**
   * A negative key shows in the field name as a leading underscore, so -1990457889 gives
   * `_lambda$_1990457889`.
   */
  @JvmField
  val `_lambda$_1990457889`: ComposableLambdaImpl = ComposableLambdaImpl(-1990457889, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(4.toByte()))

  @JvmField
  val `_lambda$_274654561`: ComposableLambdaImpl = ComposableLambdaImpl(-274654561, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(5.toByte()))

  @JvmField
  val `lambda$2110168882`: ComposableLambdaImpl = ComposableLambdaImpl(2110168882, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(6.toByte()))

  @JvmField
  val `_lambda$_790640663`: ComposableLambdaImpl = ComposableLambdaImpl(-790640663, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(7.toByte()))

  @JvmField
  val `lambda$1009153514`: ComposableLambdaImpl = ComposableLambdaImpl(1009153514, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(8.toByte()))

  @JvmField
  val `lambda$266923486`: ComposableLambdaImpl = ComposableLambdaImpl(266923486, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(9.toByte()))

  @JvmField
  val `lambda$968900854`: ComposableLambdaImpl = ComposableLambdaImpl(968900854, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(10.toByte()))
}
