/*
 * Keeps three ComposableLambda instances, each created once when the object initializes; two wrap
 * SeerrTabKt$$ExternalSyntheticLambda3 objects from the tabs package, built with 2 and 3.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.tabs.`SeerrTabKt$$ExternalSyntheticLambda3`

internal object `ComposableSingletons$SeerrViewRequestSheetKt` {
  @JvmField val `lambda$185661889`: ComposableLambda = composableLambdaInstance(185661889, false, `SeerrTabKt$$ExternalSyntheticLambda3`(2))
  @JvmField val `_lambda$_802939030`: ComposableLambda = composableLambdaInstance(-802939030, false, `SeerrTabKt$$ExternalSyntheticLambda3`(3))
  /**
   * This block is an EditPathSheetLambda8 object built with 7 rather than a tabs-package lambda.
   */
  @JvmField val `_lambda$_476914902`: ComposableLambda = composableLambdaInstance(-476914902, false, EditPathSheetLambda8(7))
}
