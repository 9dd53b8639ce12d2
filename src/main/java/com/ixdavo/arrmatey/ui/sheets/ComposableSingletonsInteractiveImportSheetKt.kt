/*
 * Holds four ComposableLambda values, each built once when the object initializes and reused on
 * every later read.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$InteractiveImportSheetKt` {
  @JvmField val `lambda$1960184901`: ComposableLambda = composableLambdaInstance(1960184901, false, EditPathSheetLambda0(17))
  /**
   * A negative key shows in the field name as a leading underscore plus one in place of the minus
   * sign, as with -2100367172 here.
   */
  @JvmField val `_lambda$_2100367172`: ComposableLambda = composableLambdaInstance(-2100367172, false, EditPathSheetLambda0(18))
  @JvmField val `lambda$1847430709`: ComposableLambda = composableLambdaInstance(1847430709, false, EditPathSheetLambda0(19))
  @JvmField val `lambda$1281809009`: ComposableLambda = composableLambdaInstance(1281809009, false, EditPathSheetLambda0(20))
}
