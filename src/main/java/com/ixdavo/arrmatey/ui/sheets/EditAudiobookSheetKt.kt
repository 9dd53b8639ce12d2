package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$EditAudiobookSheetKt` {
  /**
   * Indices 26 and 27 continue the shared AddMovieSheet count from EditArtistSheet.
   */
  @JvmField
  val `lambda$507450971`: ComposableLambdaImpl = ComposableLambdaImpl(507450971, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(26.toByte()))

  @JvmField
  val `_lambda$_1090283808`: ComposableLambdaImpl = ComposableLambdaImpl(-1090283808, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(27.toByte()))
}
