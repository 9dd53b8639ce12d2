/*
 * Holds six composable lambdas that mix two lambda classes. AddMovieSheetStringLambda supplies
 * bytes 17 to 20, and AddComicSheetLambda supplies bytes 14 and 15. The two byte runs are separate
 * per class, so the same number may appear under each class without clashing. All fields are
 * static, built once on first access to the object, and shared afterwards.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$DiscoverSectionCustomizationSheetKt` {
  @JvmField
  val `lambda$1221963037`: ComposableLambda = composableLambdaInstance(1221963037, false, AddMovieSheetStringLambda(17.toByte()))

  /**
   * This field and the one built with byte 15 are the two here taken from AddComicSheetLambda.
   */
  @JvmField
  val `lambda$1111183563`: ComposableLambda = composableLambdaInstance(1111183563, false, AddComicSheetLambda(14.toByte()))

  @JvmField
  val `_lambda$_70620434`: ComposableLambda = composableLambdaInstance(-70620434, false, AddMovieSheetStringLambda(18.toByte()))

  @JvmField
  val `lambda$74958359`: ComposableLambda = composableLambdaInstance(74958359, false, AddMovieSheetStringLambda(19.toByte()))

  @JvmField
  val `lambda$178192130`: ComposableLambda = composableLambdaInstance(178192130, false, AddComicSheetLambda(15.toByte()))

  @JvmField
  val `lambda$337551305`: ComposableLambda = composableLambdaInstance(337551305, false, AddMovieSheetStringLambda(20.toByte()))
}
