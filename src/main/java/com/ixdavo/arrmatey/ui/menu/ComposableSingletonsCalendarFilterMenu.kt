/*
 * Holds five shared ComposableLambda values, all built once on first access. Two wrap
 * DropdownPickerExternalSyntheticLambda15 with ids 25 and 26. Three wrap
 * ImageHelpersExternalSyntheticLambda0 with ids 22 to 24, continuing the id runs used by
 * ComposableSingletonsActivityFilterMenu.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.components.DropdownPickerExternalSyntheticLambda15
import com.ixdavo.arrmatey.ui.helpers.ImageHelpersExternalSyntheticLambda0

internal object ComposableSingletonsCalendarFilterMenu {
  /**
   * The key is -83320827, negative, even though the field name shows 83320827.
   */
  public val lambda83320827: ComposableLambda = composableLambdaInstance(-83320827, false,
      DropdownPickerExternalSyntheticLambda15(25))

  public val lambda1371268472: ComposableLambda = composableLambdaInstance(1371268472, false,
      DropdownPickerExternalSyntheticLambda15(26))

  public val lambda2062165722: ComposableLambda = composableLambdaInstance(-2062165722, false,
      ImageHelpersExternalSyntheticLambda0(22))

  public val lambda1482843869: ComposableLambda = composableLambdaInstance(1482843869, false,
      ImageHelpersExternalSyntheticLambda0(23))

  public val lambda276611106: ComposableLambda = composableLambdaInstance(-276611106, false,
      ImageHelpersExternalSyntheticLambda0(24))
}
