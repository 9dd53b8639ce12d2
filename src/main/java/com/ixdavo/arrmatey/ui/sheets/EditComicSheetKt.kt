package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * EditPathSheet's helper indices 3 to 8 are taken here. Index 0 belongs to EditPathSheet itself,
 * and 1 and 2 belong to EditAuthorSheet.
 */
object `ComposableSingletons$EditComicSheetKt` {
  /**
   * Key -1196900273 appears in the name as `_lambda$_1196900273`, so keep the name and the key in
   * step.
   */
  @JvmField
  val `_lambda$_1196900273`: ComposableLambdaImpl = ComposableLambdaImpl(-1196900273, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(3.toByte()))

  @JvmField
  val `lambda$345965893`: ComposableLambdaImpl = ComposableLambdaImpl(345965893, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(4.toByte()))

  @JvmField
  val `lambda$762299708`: ComposableLambdaImpl = ComposableLambdaImpl(762299708, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(5.toByte()))

  @JvmField
  val `_lambda$_168368698`: ComposableLambdaImpl = ComposableLambdaImpl(-168368698, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(6.toByte()))

  @JvmField
  val `lambda$1443120516`: ComposableLambdaImpl = ComposableLambdaImpl(1443120516, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(7.toByte()))

  @JvmField
  val `_lambda$_1247972418`: ComposableLambdaImpl = ComposableLambdaImpl(-1247972418, false, `ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0`(8.toByte()))
}
