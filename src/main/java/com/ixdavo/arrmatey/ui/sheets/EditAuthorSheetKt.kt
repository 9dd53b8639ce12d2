/*
 * Holds ten composable lambdas drawn from three lambda classes, the widest mix among these
 * objects. AddComicSheetLambda supplies bytes 16 through 21, AddMovieSheetStringLambda supplies 28
 * and 29, and EditPathSheetLambda0 supplies 1 and 2. Each field has its own integer key and a
 * false tracking flag. All ten are initialized in declaration order the first time the object is
 * touched.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$EditAuthorSheetKt` {
  /**
   * The first six fields use AddComicSheetLambda with consecutive bytes 16 to 21.
   */
  @JvmField
  val `lambda$1881096868`: ComposableLambda = composableLambdaInstance(1881096868, false, AddComicSheetLambda(16.toByte()))

  @JvmField
  val `lambda$1570884920`: ComposableLambda = composableLambdaInstance(1570884920, false, AddComicSheetLambda(17.toByte()))

  @JvmField
  val `lambda$534719859`: ComposableLambda = composableLambdaInstance(534719859, false, AddComicSheetLambda(18.toByte()))

  @JvmField
  val `lambda$379597485`: ComposableLambda = composableLambdaInstance(379597485, false, AddComicSheetLambda(19.toByte()))

  @JvmField
  val `_lambda$_693349823`: ComposableLambda = composableLambdaInstance(-693349823, false, AddComicSheetLambda(20.toByte()))

  @JvmField
  val `_lambda$_542472900`: ComposableLambda = composableLambdaInstance(-542472900, false, AddComicSheetLambda(21.toByte()))

  /**
   * Byte 29 here also appears in the AddMovieSheet object. There it is passed to a different
   * lambda class.
   */
  @JvmField
  val `lambda$1195531828`: ComposableLambda = composableLambdaInstance(1195531828, false, AddMovieSheetStringLambda(28.toByte()))

  @JvmField
  val `lambda$826398463`: ComposableLambda = composableLambdaInstance(826398463, false, AddMovieSheetStringLambda(29.toByte()))

  /**
   * The last two fields use EditPathSheetLambda0, whose byte 0 belongs to the EditPathSheet
   * object.
   */
  @JvmField
  val `lambda$2125047816`: ComposableLambda = composableLambdaInstance(2125047816, false, EditPathSheetLambda0(1.toByte()))

  @JvmField
  val `_lambda$_519620844`: ComposableLambda = composableLambdaInstance(-519620844, false, EditPathSheetLambda0(2.toByte()))
}
