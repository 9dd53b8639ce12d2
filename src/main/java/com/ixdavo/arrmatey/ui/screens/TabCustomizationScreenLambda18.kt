/*
 * Holds every argument of one TabCustomizationContent call so that call can be repeated unchanged
 * when this lambda is invoked with a composer. This lets the content recompose on its own.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TabCustomizationScreenLambda18(
    val showHidden: Boolean,
    val visibleTabs: List<Any?>,
    val drawerTabs: ArrayList<Any?>,
    val hiddenTabs: List<Any?>,
    val updatePreferences: (Any?) -> Unit,
    val floatingEnabled: Boolean,
    val hideLabels: Boolean,
    val onFloatingToggle: () -> Unit,
    val onHideLabelsToggle: () -> Unit,
    val modifier: Modifier,
    val contentPadding: PaddingValues,
    changed: Int,
    defaults: Int
) : Function2<Composer, Int, Unit> {
  // Default-argument mask passed back to TabCustomizationContent on recomposition
  val defaultFlags: Short = defaults.toShort()

  /**
   * The changed value is built from the constant 1 through updateChangedFlags, not from the
   * constructor's changed parameter, which is never stored. defaultFlags goes through Short, so
   * masks above 16 bits wrap. For example, 0x8000 widens back to -32768.
   */
  override fun invoke(composer: Composer, changed: Int) {
    TabCustomizationContent(this.showHidden, this.visibleTabs, this.drawerTabs, this.hiddenTabs,
        this.updatePreferences, this.floatingEnabled, this.hideLabels, this.onFloatingToggle, this.onHideLabelsToggle,
        this.modifier, this.contentPadding, composer, updateChangedFlags(1), this.defaultFlags.toInt())
  }
}
