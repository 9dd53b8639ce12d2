package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Indices 12 to 16 of the shared AddMovieSheet helper are taken here and must not be reused by
 * another field.
 */
object `ComposableSingletons$DirectoryManualImportSheetKt` {
  @JvmField
  val `lambda$2021421854`: ComposableLambdaImpl = ComposableLambdaImpl(2021421854, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(12.toByte()))

  @JvmField
  val `_lambda$_2083654454`: ComposableLambdaImpl = ComposableLambdaImpl(-2083654454, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(13.toByte()))

  @JvmField
  val `lambda$1381663849`: ComposableLambdaImpl = ComposableLambdaImpl(1381663849, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(14.toByte()))

  @JvmField
  val `_lambda$_928696375`: ComposableLambdaImpl = ComposableLambdaImpl(-928696375, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(15.toByte()))

  @JvmField
  val `lambda$826863747`: ComposableLambdaImpl = ComposableLambdaImpl(826863747, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(16.toByte()))

  /**
   * This field uses the separate AddComicSheet helper, whose indices run on their own count. Index
   * 13 is taken here.
   */
  @JvmField
  val `lambda$1296243133`: ComposableLambdaImpl = ComposableLambdaImpl(1296243133, false, `AddComicSheetKt$$ExternalSyntheticLambda16`(13.toByte()))
}
