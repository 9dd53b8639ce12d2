/*
 * Holds four composable lambdas, all from AddMovieSheetStringLambda with bytes 22 through 25, each
 * under its own key. They are built once on first access to the object and then shared by every
 * caller.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$EditArtistSheetKt` {
  @JvmField
  val `lambda$1643180167`: ComposableLambda = composableLambdaInstance(1643180167, false, AddMovieSheetStringLambda(22.toByte()))

  @JvmField
  val `_lambda$_1067167470`: ComposableLambda = composableLambdaInstance(-1067167470, false, AddMovieSheetStringLambda(23.toByte()))

  @JvmField
  val `lambda$1361501019`: ComposableLambda = composableLambdaInstance(1361501019, false, AddMovieSheetStringLambda(24.toByte()))

  @JvmField
  val `_lambda$_601677465`: ComposableLambda = composableLambdaInstance(-601677465, false, AddMovieSheetStringLambda(25.toByte()))
}
