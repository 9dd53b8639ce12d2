package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$EditAlbumSheetKt` {
  /**
   * Index 21 of the shared AddMovieSheet helper is taken here and must stay unique there.
   */
  @JvmField
  val `_lambda$_2115962301`: ComposableLambdaImpl = ComposableLambdaImpl(-2115962301, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(21.toByte()))
}
