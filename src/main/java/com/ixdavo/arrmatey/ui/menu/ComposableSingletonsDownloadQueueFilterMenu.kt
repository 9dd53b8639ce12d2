/*
 * Holds twelve shared ComposableLambda values, built once on first access, whose bodies come from
 * three classes and are chosen by constructor id. The six that use
 * SearchSortMenuExternalSyntheticLambda0 need no import because that class lives in this package.
 * Its ids 1 to 6 give a 16 dp check, the completed_only label, a check, the exclude label, then
 * two more checks.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.components.DropdownPickerExternalSyntheticLambda15
import com.ixdavo.arrmatey.ui.helpers.ImageHelpersExternalSyntheticLambda0

internal object ComposableSingletonsDownloadQueueFilterMenu {
  public val lambda677221243: ComposableLambda = composableLambdaInstance(-677221243, false,
      DropdownPickerExternalSyntheticLambda15(27))

  public val lambda92081257: ComposableLambda = composableLambdaInstance(-92081257, false,
      ImageHelpersExternalSyntheticLambda0(29))

  /**
   * Id 1 draws the 16 dp check with a null description, so accessibility services treat it as
   * decorative.
   */
  public val lambda428685877: ComposableLambda = composableLambdaInstance(428685877, false,
      SearchSortMenuExternalSyntheticLambda0(1))

  public val lambda965517902: ComposableLambda = composableLambdaInstance(965517902, false,
      SearchSortMenuExternalSyntheticLambda0(2))

  public val lambda1088439956: ComposableLambda = composableLambdaInstance(-1088439956, false,
      SearchSortMenuExternalSyntheticLambda0(3))

  public val lambda1639675917: ComposableLambda = composableLambdaInstance(1639675917, false,
      SearchSortMenuExternalSyntheticLambda0(4))

  public val lambda221154603: ComposableLambda = composableLambdaInstance(221154603, false,
      SearchSortMenuExternalSyntheticLambda0(5))

  public val lambda1534547082: ComposableLambda = composableLambdaInstance(-1534547082, false,
      SearchSortMenuExternalSyntheticLambda0(6))

  /**
   * ImageHelpersExternalSyntheticLambda0 ids 25 to 28 follow here, while id 29 sits earlier, at
   * lambda92081257.
   */
  public val lambda760102095: ComposableLambda = composableLambdaInstance(-760102095, false,
      ImageHelpersExternalSyntheticLambda0(25))

  public val lambda1480907343: ComposableLambda = composableLambdaInstance(1480907343, false,
      ImageHelpersExternalSyntheticLambda0(26))

  public val lambda1255791586: ComposableLambda = composableLambdaInstance(-1255791586, false,
      ImageHelpersExternalSyntheticLambda0(27))

  public val lambda638824257: ComposableLambda = composableLambdaInstance(-638824257, false,
      ImageHelpersExternalSyntheticLambda0(28))
}
