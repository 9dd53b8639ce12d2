/*
 * Stores four ComposableLambda instances, initialized together when the object is first accessed
 * and then shared through static fields exposed by JvmField.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$RemoteFilesystemBrowserSheetKt` {
  @JvmField val `_lambda$_555840234`: ComposableLambda = composableLambdaInstance(-555840234, false, EditPathSheetLambda0(26))
  @JvmField val `lambda$830476500`: ComposableLambda = composableLambdaInstance(830476500, false, EditPathSheetLambda0(27))
  /**
   * From here the blocks switch from EditPathSheetLambda0 to EditPathSheetLambda8 instances.
   */
  @JvmField val `_lambda$_772077751`: ComposableLambda = composableLambdaInstance(-772077751, false, EditPathSheetLambda8(4))
  @JvmField val `lambda$138279751`: ComposableLambda = composableLambdaInstance(138279751, false, EditPathSheetLambda8(5))
}
