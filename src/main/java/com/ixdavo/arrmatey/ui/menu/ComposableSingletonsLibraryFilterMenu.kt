/*
 * Holds four shared ComposableLambda values: one from DropdownPickerExternalSyntheticLambda15 id
 * 29, and three from SearchSortMenuExternalSyntheticLambda0 ids 27 to 29.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.components.DropdownPickerExternalSyntheticLambda15

internal object ComposableSingletonsLibraryFilterMenu {
  public val lambda600246547: ComposableLambda = composableLambdaInstance(-600246547, false,
      DropdownPickerExternalSyntheticLambda15(29))

  public val lambda1774158097: ComposableLambda = composableLambdaInstance(-1774158097, false,
      SearchSortMenuExternalSyntheticLambda0(27))

  public val lambda277588636: ComposableLambda = composableLambdaInstance(-277588636, false,
      SearchSortMenuExternalSyntheticLambda0(28))

  /**
   * Id 29 has no branch of its own in SearchSortMenuExternalSyntheticLambda0, so the else branch
   * runs and draws the same 16 dp check as ids 27 and 28.
   */
  public val lambda1724831244: ComposableLambda = composableLambdaInstance(1724831244, false,
      SearchSortMenuExternalSyntheticLambda0(29))
}
