/*
 * Keeps three ComposableLambda instances built once at object initialization: two wrap
 * SeerrTabKt$$ExternalSyntheticLambda3 objects, with 4 and 5, and one wraps an
 * EditPathSheetLambda8 with 10.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.tabs.`SeerrTabKt$$ExternalSyntheticLambda3`

internal object `ComposableSingletons$SelectMediaDialogKt` {
  @JvmField val `lambda$355352208`: ComposableLambda = composableLambdaInstance(355352208, false, `SeerrTabKt$$ExternalSyntheticLambda3`(4))
  /**
   * The minus sign of -768844394 is carried into the field name as underscores.
   */
  @JvmField val `_lambda$_768844394`: ComposableLambda = composableLambdaInstance(-768844394, false, `SeerrTabKt$$ExternalSyntheticLambda3`(5))
  @JvmField val `_lambda$_497129191`: ComposableLambda = composableLambdaInstance(-497129191, false, EditPathSheetLambda8(10))
}
