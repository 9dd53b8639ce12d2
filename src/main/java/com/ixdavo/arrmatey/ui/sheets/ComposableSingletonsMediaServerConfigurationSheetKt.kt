/*
 * Gathers eleven ComposableLambda instances in one object so each is constructed once, when the
 * object is initialized, and afterwards read through its static field rather than rebuilt.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$MediaServerConfigurationSheetKt` {
  /**
   * Every instance here passes false as the tracked flag of composableLambdaInstance, and its key
   * matches the number in the field name.
   */
  @JvmField val `_lambda$_1187119614`: ComposableLambda = composableLambdaInstance(-1187119614, false, EditPathSheetLambda0(23))
  /**
   * AddComicSheetLambda takes its argument as a Byte, so the integer literal is converted with
   * toByte before the call.
   */
  @JvmField val `lambda$1081522718`: ComposableLambda = composableLambdaInstance(1081522718, false, AddComicSheetLambda(25.toByte()))
  @JvmField val `lambda$296051490`: ComposableLambda = composableLambdaInstance(296051490, false, AddComicSheetLambda(26.toByte()))
  @JvmField val `_lambda$_950586983`: ComposableLambda = composableLambdaInstance(-950586983, false, AddComicSheetLambda(27.toByte()))
  @JvmField val `_lambda$_799675747`: ComposableLambda = composableLambdaInstance(-799675747, false, AddComicSheetLambda(28.toByte()))
  @JvmField val `lambda$207852908`: ComposableLambda = composableLambdaInstance(207852908, false, EditPathSheetLambda0(24))
  @JvmField val `_lambda$_1242441732`: ComposableLambda = composableLambdaInstance(-1242441732, false, EditPathSheetLambda0(25))
  @JvmField val `_lambda$_518112782`: ComposableLambda = composableLambdaInstance(-518112782, false, AddComicSheetLambda(29.toByte()))
  /**
   * EditPathSheetLambda8 is built from a plain Int, as EditPathSheetLambda0 is, not from a Byte.
   */
  @JvmField val `lambda$275424051`: ComposableLambda = composableLambdaInstance(275424051, false, EditPathSheetLambda8(1))
  @JvmField val `lambda$64986749`: ComposableLambda = composableLambdaInstance(64986749, false, AddComicSheetLambda(23.toByte()))
  @JvmField val `_lambda$_917462389`: ComposableLambda = composableLambdaInstance(-917462389, false, AddComicSheetLambda(24.toByte()))
}
