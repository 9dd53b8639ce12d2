/*
 * Builds sixteen ComposableLambda values once and keeps them as fields of a single object, so
 * every caller that reads a field gets the same instance rather than a fresh lambda. Each field
 * pairs a fixed integer key with a body object, and that body's constructor argument picks what it
 * draws. Two bodies come from DropdownPickerExternalSyntheticLambda15 with ids 23 and 24. The
 * other fourteen come from ImageHelpersExternalSyntheticLambda0 with ids 8 through 21.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixdavo.arrmatey.ui.components.DropdownPickerExternalSyntheticLambda15
import com.ixdavo.arrmatey.ui.helpers.ImageHelpersExternalSyntheticLambda0

/**
 * Kotlin initialises the object on first access, so all sixteen wrappers are created together at
 * that moment and are never rebuilt afterwards.
 */
internal object ComposableSingletonsActivityFilterMenu {
  public val lambda993334394: ComposableLambda = composableLambdaInstance(993334394, false,
      DropdownPickerExternalSyntheticLambda15(23))

  public val lambda1733840109: ComposableLambda = composableLambdaInstance(1733840109, false,
      DropdownPickerExternalSyntheticLambda15(24))

  /**
   * The key keeps its minus sign while the field name drops it, so this field is registered under
   * -1472466578. When looking up a key, match its digits and sign rather than reading the name as
   * the value.
   */
  public val lambda1472466578: ComposableLambda = composableLambdaInstance(-1472466578, false,
      ImageHelpersExternalSyntheticLambda0(20))

  public val lambda1346217588: ComposableLambda = composableLambdaInstance(-1346217588, false,
      ImageHelpersExternalSyntheticLambda0(21))

  /**
   * Ids here run 8 to 19 in field order, after 20 and 21 above. Changing a constructor argument
   * swaps what a field draws without changing its key.
   */
  public val lambda1295640032: ComposableLambda = composableLambdaInstance(1295640032, false,
      ImageHelpersExternalSyntheticLambda0(8))

  public val lambda1448582121: ComposableLambda = composableLambdaInstance(-1448582121, false,
      ImageHelpersExternalSyntheticLambda0(9))

  public val lambda382387019: ComposableLambda = composableLambdaInstance(-382387019, false,
      ImageHelpersExternalSyntheticLambda0(10))

  public val lambda1930267060: ComposableLambda = composableLambdaInstance(-1930267060, false,
      ImageHelpersExternalSyntheticLambda0(11))

  public val lambda1797209738: ComposableLambda = composableLambdaInstance(-1797209738, false,
      ImageHelpersExternalSyntheticLambda0(12))

  public val lambda731014636: ComposableLambda = composableLambdaInstance(-731014636, false,
      ImageHelpersExternalSyntheticLambda0(13))

  public val lambda2145837355: ComposableLambda = composableLambdaInstance(-2145837355, false,
      ImageHelpersExternalSyntheticLambda0(14))

  public val lambda1079642253: ComposableLambda = composableLambdaInstance(-1079642253, false,
      ImageHelpersExternalSyntheticLambda0(15))

  public val lambda1800502324: ComposableLambda = composableLambdaInstance(1800502324, false,
      ImageHelpersExternalSyntheticLambda0(16))

  public val lambda1428269870: ComposableLambda = composableLambdaInstance(-1428269870, false,
      ImageHelpersExternalSyntheticLambda0(17))

  public val lambda1451874707: ComposableLambda = composableLambdaInstance(1451874707, false,
      ImageHelpersExternalSyntheticLambda0(18))

  public val lambda1776897487: ComposableLambda = composableLambdaInstance(-1776897487, false,
      ImageHelpersExternalSyntheticLambda0(19))
}
