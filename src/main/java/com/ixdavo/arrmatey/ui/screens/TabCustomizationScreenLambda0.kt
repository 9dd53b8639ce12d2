/*
 * Renders the floating navigation options on the tab customization screen. Kind 0 is the lazy-list
 * item, which wraps a card around a second instance of this class built with kind 1. Kind 1 lays
 * out a column with two labelled switches. Both instances carry the same two flags and two toggle
 * callbacks, and the switches report taps only through those callbacks.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.AppIconKt
import com.ixdavo.arrmatey.ui.components.MediaViewKt
import com.ixdavo.arrmatey.utils.MokoKt

class TabCustomizationScreenLambda0(
    val floatingEnabled: Boolean,
    val onFloatingToggle: () -> Unit,
    val hideLabels: Boolean,
    val onHideLabelsToggle: () -> Unit,
    val kind: Byte
) : Function3<Any?, Composer, Int, Unit> {
  override fun invoke(scope: Any?, composer: Composer, changed: Int) {
    when (kind.toInt()) {
      0 -> {
        // Lazy list item: the floating navigation options inside a card
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          // The card content is a new instance with kind 1 built from the same four values, and
          // rememberComposableLambda holds it under a fixed key so it is recomposed rather than
          // recreated.
          AppIconKt.ContainerCard(Modifier.padding(vertical = 4.dp),
              null,
              null,
              null,
              null,
              null,
              null,
              null,
              rememberComposableLambda(1139133245,
                  TabCustomizationScreenLambda0(floatingEnabled, onFloatingToggle, hideLabels,
                      onHideLabelsToggle, 1),
                  composer),
              composer,
              100663302,
              254)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Card content: a column holding the two switches
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          // The column spaces its children 12 dp apart and aligns them at the start edge.
          val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
          val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val modifier = composer.materializeModifier(Modifier)
          // The layout node is created on first insertion and reused afterwards. Every
          // startReusableNode must be matched by the endNode at the close of this branch.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
          } else {
            composer.useNode()
          }
          // The measure policy, composition locals and key hash are set before reconcile, and the
          // modifier is set after it.
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater<ComposeUiNode>(composer).reconcile()
          Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)

          var title: String = MokoKt.mokoString(
              MR.strings.floating_navigation_bar_toggle_title, composer)
          var description: String = MokoKt.mokoString(
              MR.strings.floating_navigation_bar_toggle_description, composer)
          // The switch callback is rebuilt only when onFloatingToggle changes or nothing has been
          // remembered yet. Otherwise the stored lambda is reused across recompositions.
          val toggleChanged = composer.changed(onFloatingToggle)
          var onToggle: Any? = composer.rememberedValue()
          if (toggleChanged || onToggle == Composer.Empty) {
            // The new switch value is ignored, because the toggle callback takes no argument and
            // simply flips the setting.
            onToggle = { _: Boolean -> onFloatingToggle.invoke() }
            composer.updateRememberedValue(onToggle)
          }

          MediaViewKt.LabelledSwitch(title,
              floatingEnabled,
              onToggle as (Boolean) -> Unit,
              null,
              description,
              false,
              composer,
              0,
              40)
          title = MokoKt.mokoString(
              MR.strings.hide_floating_navigation_bar_labels_title, composer)
          description = MokoKt.mokoString(
              MR.strings.hide_floating_navigation_bar_labels_description, composer)
          // This callback is keyed on both floatingEnabled and onHideLabelsToggle, because the
          // stored lambda captures both values.
          val hideChanged = composer.changed(floatingEnabled) or composer.changed(onHideLabelsToggle)
          var onHideToggle: Any? = composer.rememberedValue()
          if (hideChanged || onHideToggle == Composer.Empty) {
            // Labels can only be toggled while the floating bar is enabled
            onHideToggle = { _: Boolean ->
              if (floatingEnabled) {
                onHideLabelsToggle.invoke()
              }
            }
            composer.updateRememberedValue(onHideToggle)
          }

          // The second switch passes floatingEnabled in the argument position where the first
          // switch passes false.
          MediaViewKt.LabelledSwitch(title,
              hideLabels,
              onHideToggle as (Boolean) -> Unit,
              null,
              description,
              floatingEnabled,
              composer,
              0,
              8)
          // Closes the column node opened by startReusableNode.
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
