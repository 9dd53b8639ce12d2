/*
 * Holds nineteen shared ComposableLambda values, built once on first access. One wraps
 * DropdownPickerExternalSyntheticLambda15 id 28, and the rest wrap
 * SearchSortMenuExternalSyntheticLambda0 ids 9 to 26. Those ids yield three checks, then five
 * repeats of an any label followed by two checks, then two final checks. Every check is 16 dp with
 * no description.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.components.DropdownPickerExternalSyntheticLambda15

internal object ComposableSingletonsInteractiveSearchMenu {
  public val lambda1504653814: ComposableLambda = composableLambdaInstance(-1504653814, false,
      DropdownPickerExternalSyntheticLambda15(28))

  /**
   * Ids 9, 10 and 11 all draw the same 16 dp check, yet each stays a separate field with its own
   * key.
   */
  public val lambda416490453: ComposableLambda = composableLambdaInstance(416490453, false,
      SearchSortMenuExternalSyntheticLambda0(9))

  public val lambda487945920: ComposableLambda = composableLambdaInstance(-487945920, false,
      SearchSortMenuExternalSyntheticLambda0(10))

  public val lambda2051396034: ComposableLambda = composableLambdaInstance(2051396034, false,
      SearchSortMenuExternalSyntheticLambda0(11))

  /**
   * Id 12 is the first any label. The same text comes from ids 15, 18, 21 and 24, held by
   * lambda1541676425, lambda1191047704, lambda371195463 and lambda1933438630.
   */
  public val lambda2021441824: ComposableLambda = composableLambdaInstance(-2021441824, false,
      SearchSortMenuExternalSyntheticLambda0(12))

  public val lambda1034381826: ComposableLambda = composableLambdaInstance(1034381826, false,
      SearchSortMenuExternalSyntheticLambda0(13))

  public val lambda400513844: ComposableLambda = composableLambdaInstance(-400513844, false,
      SearchSortMenuExternalSyntheticLambda0(14))

  public val lambda1541676425: ComposableLambda = composableLambdaInstance(1541676425, false,
      SearchSortMenuExternalSyntheticLambda0(15))

  public val lambda430573611: ComposableLambda = composableLambdaInstance(430573611, false,
      SearchSortMenuExternalSyntheticLambda0(16))

  public val lambda1574733622: ComposableLambda = composableLambdaInstance(1574733622, false,
      SearchSortMenuExternalSyntheticLambda0(17))

  public val lambda1191047704: ComposableLambda = composableLambdaInstance(-1191047704, false,
      SearchSortMenuExternalSyntheticLambda0(18))

  public val lambda1992816778: ComposableLambda = composableLambdaInstance(1992816778, false,
      SearchSortMenuExternalSyntheticLambda0(19))

  public val lambda401576741: ComposableLambda = composableLambdaInstance(401576741, false,
      SearchSortMenuExternalSyntheticLambda0(20))

  public val lambda371195463: ComposableLambda = composableLambdaInstance(371195463, false,
      SearchSortMenuExternalSyntheticLambda0(21))

  public val lambda739907351: ComposableLambda = composableLambdaInstance(-739907351, false,
      SearchSortMenuExternalSyntheticLambda0(22))

  public val lambda1322737025: ComposableLambda = composableLambdaInstance(1322737025, false,
      SearchSortMenuExternalSyntheticLambda0(23))

  public val lambda1933438630: ComposableLambda = composableLambdaInstance(1933438630, false,
      SearchSortMenuExternalSyntheticLambda0(24))

  /**
   * Ids 25 and 26 end the run with two checks and no label after them.
   */
  public val lambda822335816: ComposableLambda = composableLambdaInstance(822335816, false,
      SearchSortMenuExternalSyntheticLambda0(25))

  public val lambda825695866: ComposableLambda = composableLambdaInstance(825695866, false,
      SearchSortMenuExternalSyntheticLambda0(26))
}
