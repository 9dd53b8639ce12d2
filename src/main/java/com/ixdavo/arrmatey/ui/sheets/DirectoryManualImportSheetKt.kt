/*
 * Holds six composable lambdas for reuse across compositions. Five wrap AddMovieSheetStringLambda
 * with bytes 12 through 16, and one wraps AddComicSheetLambda. Each field pairs its own integer
 * key with a false tracking flag. Since none of the blocks is ever replaced, they have no updates
 * that would need tracking.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$DirectoryManualImportSheetKt` {
  @JvmField
  val `lambda$2021421854`: ComposableLambda = composableLambdaInstance(2021421854, false, AddMovieSheetStringLambda(12.toByte()))

  @JvmField
  val `_lambda$_2083654454`: ComposableLambda = composableLambdaInstance(-2083654454, false, AddMovieSheetStringLambda(13.toByte()))

  @JvmField
  val `lambda$1381663849`: ComposableLambda = composableLambdaInstance(1381663849, false, AddMovieSheetStringLambda(14.toByte()))

  @JvmField
  val `_lambda$_928696375`: ComposableLambda = composableLambdaInstance(-928696375, false, AddMovieSheetStringLambda(15.toByte()))

  @JvmField
  val `lambda$826863747`: ComposableLambda = composableLambdaInstance(826863747, false, AddMovieSheetStringLambda(16.toByte()))

  /**
   * This is the only field here built from AddComicSheetLambda rather than
   * AddMovieSheetStringLambda. It takes byte 13, which that class uses only here.
   */
  @JvmField
  val `lambda$1296243133`: ComposableLambda = composableLambdaInstance(1296243133, false, AddComicSheetLambda(13.toByte()))
}
