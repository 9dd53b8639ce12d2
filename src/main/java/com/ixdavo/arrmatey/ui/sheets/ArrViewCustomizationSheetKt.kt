package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$ArrViewCustomizationSheetKt` {
  /**
   * The first argument is the group key Compose uses to match this lambda across recompositions.
   */
  @JvmField
  val `_lambda$_1890852784`: ComposableLambdaImpl = ComposableLambdaImpl(-1890852784, false, `ComposableSingletons$AddMovieSheetKt$$ExternalSyntheticLambda1`(11.toByte()))
}
