/*
 * Holds seven composable lambdas, all built from AddMovieSheetStringLambda with bytes 4 through
 * 10. These continue the run that the AddMovieSheet singletons start at 0, so no byte repeats
 * between the two objects. Every field uses @JvmField, so it is a plain static field with no
 * getter. Each is initialized once, in declaration order, the first time the object is touched.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$AddSeriesSheetKt` {
  /**
   * The key is negative here and in some other fields. That is fine, because any Int works as a
   * group key.
   */
  @JvmField
  val `_lambda$_1990457889`: ComposableLambda = composableLambdaInstance(-1990457889, false, AddMovieSheetStringLambda(4.toByte()))

  @JvmField
  val `_lambda$_274654561`: ComposableLambda = composableLambdaInstance(-274654561, false, AddMovieSheetStringLambda(5.toByte()))

  @JvmField
  val `lambda$2110168882`: ComposableLambda = composableLambdaInstance(2110168882, false, AddMovieSheetStringLambda(6.toByte()))

  @JvmField
  val `_lambda$_790640663`: ComposableLambda = composableLambdaInstance(-790640663, false, AddMovieSheetStringLambda(7.toByte()))

  @JvmField
  val `lambda$1009153514`: ComposableLambda = composableLambdaInstance(1009153514, false, AddMovieSheetStringLambda(8.toByte()))

  @JvmField
  val `lambda$266923486`: ComposableLambda = composableLambdaInstance(266923486, false, AddMovieSheetStringLambda(9.toByte()))

  @JvmField
  val `lambda$968900854`: ComposableLambda = composableLambdaInstance(968900854, false, AddMovieSheetStringLambda(10.toByte()))
}
