package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Indices 22 to 25 of the shared AddMovieSheet helper are taken here. Field names mirror the keys,
 * with an underscore standing for a minus sign.
 */
object `ComposableSingletons$EditArtistSheetKt` {
  @JvmField
  val `lambda$1643180167`: ComposableLambdaImpl = ComposableLambdaImpl(1643180167, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(22.toByte()))

  @JvmField
  val `_lambda$_1067167470`: ComposableLambdaImpl = ComposableLambdaImpl(-1067167470, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(23.toByte()))

  @JvmField
  val `lambda$1361501019`: ComposableLambdaImpl = ComposableLambdaImpl(1361501019, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(24.toByte()))

  @JvmField
  val `_lambda$_601677465`: ComposableLambdaImpl = ComposableLambdaImpl(-601677465, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(25.toByte()))
}
