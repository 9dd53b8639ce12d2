/*
 * Holds six composable lambdas, all built from EditPathSheetLambda0 with bytes 3 through 8. This
 * continues that class's run after the two used by the EditAuthorSheet object. Each is a static
 * field set once on first access to the object and reused afterwards.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$EditComicSheetKt` {
  /**
   * Both signs of key occur here. Each key only has to differ from the keys of the other fields.
   */
  @JvmField
  val `_lambda$_1196900273`: ComposableLambda = composableLambdaInstance(-1196900273, false, EditPathSheetLambda0(3.toByte()))

  @JvmField
  val `lambda$345965893`: ComposableLambda = composableLambdaInstance(345965893, false, EditPathSheetLambda0(4.toByte()))

  @JvmField
  val `lambda$762299708`: ComposableLambda = composableLambdaInstance(762299708, false, EditPathSheetLambda0(5.toByte()))

  @JvmField
  val `_lambda$_168368698`: ComposableLambda = composableLambdaInstance(-168368698, false, EditPathSheetLambda0(6.toByte()))

  @JvmField
  val `lambda$1443120516`: ComposableLambda = composableLambdaInstance(1443120516, false, EditPathSheetLambda0(7.toByte()))

  @JvmField
  val `_lambda$_1247972418`: ComposableLambda = composableLambdaInstance(-1247972418, false, EditPathSheetLambda0(8.toByte()))
}
