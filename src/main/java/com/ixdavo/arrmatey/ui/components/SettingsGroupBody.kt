/*
 * Captures a title, item list and description so that a SettingsGroup call can be handed around as
 * a composable lambda and rendered on invoke.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.model.SettingItem

internal class SettingsGroupBody(
  private val title: String,
  private val items: List<SettingItem>,
  private val description: String,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    SettingsGroup(title = title, items = items, description = description)
  }
}
