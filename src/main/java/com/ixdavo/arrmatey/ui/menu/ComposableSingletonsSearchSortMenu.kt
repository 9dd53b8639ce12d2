package com.ixdavo.arrmatey.ui.menu

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Index 0 of each body class: the sort icon from SearchSortMenuExternalSyntheticLambda0 and the 16
 * dp check from SearchSortMenuLambda.
 */
internal object ComposableSingletonsSearchSortMenu {
  public val lambda1934615306: ComposableLambda = composableLambdaInstance(-1934615306, false,
      SearchSortMenuExternalSyntheticLambda0(0))

  public val lambda857733679: ComposableLambda = composableLambdaInstance(857733679, false,
      SearchSortMenuLambda(0))
}
