/*
 * Holds three ComposableLambda instances built once at object initialization; two wrap
 * EditPathSheetLambda0 objects and one wraps a lambda class imported from the tabs package.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.tabs.`SeerrTabKt$$ExternalSyntheticLambda3`

internal object `ComposableSingletons$SeerrRequestSheetKt` {
  @JvmField val `_lambda$_644481414`: ComposableLambda = composableLambdaInstance(-644481414, false, EditPathSheetLambda0(28))
  @JvmField val `lambda$68774179`: ComposableLambda = composableLambdaInstance(68774179, false, EditPathSheetLambda0(29))
  /**
   * Its key is negative, so the field name carries the underscore form of the number.
   */
  @JvmField val `_lambda$_1944896733`: ComposableLambda = composableLambdaInstance(-1944896733, false, `SeerrTabKt$$ExternalSyntheticLambda3`(1))
}
