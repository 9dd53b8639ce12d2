package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$DiscoverSectionCustomizationSheetKt` {
  /**
   * Two helper classes are mixed here. AddMovieSheet's helper takes 17 to 20, and AddComicSheet's
   * takes 14 and 15.
   */
  @JvmField
  val `lambda$1221963037`: ComposableLambdaImpl = ComposableLambdaImpl(1221963037, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(17.toByte()))

  /**
   * Index 14 follows the 13 used in DirectoryManualImportSheet.
   */
  @JvmField
  val `lambda$1111183563`: ComposableLambdaImpl = ComposableLambdaImpl(1111183563, false, `AddComicSheetKt$$ExternalSyntheticLambda16`(14.toByte()))

  @JvmField
  val `_lambda$_70620434`: ComposableLambdaImpl = ComposableLambdaImpl(-70620434, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(18.toByte()))

  @JvmField
  val `lambda$74958359`: ComposableLambdaImpl = ComposableLambdaImpl(74958359, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(19.toByte()))

  @JvmField
  val `lambda$178192130`: ComposableLambdaImpl = ComposableLambdaImpl(178192130, false, `AddComicSheetKt$$ExternalSyntheticLambda16`(15.toByte()))

  @JvmField
  val `lambda$337551305`: ComposableLambdaImpl = ComposableLambdaImpl(337551305, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(20.toByte()))
}
