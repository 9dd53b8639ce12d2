/*
 * Holds two shared ComposableLambda values built from SearchSortMenuExternalSyntheticLambda0: id 7
 * draws the sort icon with its sort description, and id 8 draws the 16 dp check.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsIndexersSortMenu {
  public val lambda1806490634: ComposableLambda = composableLambdaInstance(-1806490634, false,
      SearchSortMenuExternalSyntheticLambda0(7))

  public val lambda1733313361: ComposableLambda = composableLambdaInstance(-1733313361, false,
      SearchSortMenuExternalSyntheticLambda0(8))
}
