/*
 * Holds one composable lambda, built from AddMovieSheetStringLambda with byte 11, created once and
 * then reused.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ArrViewCustomizationSheetKt` {
  @JvmField
  val `_lambda$_1890852784`: ComposableLambda = composableLambdaInstance(-1890852784, false, AddMovieSheetStringLambda(11.toByte()))
}
