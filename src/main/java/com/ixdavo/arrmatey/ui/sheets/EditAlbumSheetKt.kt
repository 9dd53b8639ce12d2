/*
 * Holds one composable lambda from AddMovieSheetStringLambda with byte 21, created once for reuse.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$EditAlbumSheetKt` {
  @JvmField
  val `_lambda$_2115962301`: ComposableLambda = composableLambdaInstance(-2115962301, false, AddMovieSheetStringLambda(21.toByte()))
}
