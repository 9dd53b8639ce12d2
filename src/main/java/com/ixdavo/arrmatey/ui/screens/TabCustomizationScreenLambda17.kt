/*
 * Builds the lazy list of the tab customization screen. It always emits a description header and
 * the floating-navigation options card. It then emits a navigation-bar section, a drawer section
 * and a hidden section, each as a keyed header followed by one row per tab. Every row shares the
 * same indexed row lambda type and receives all three lists plus showHidden and updatePreferences,
 * with its own section's list passed first.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.window.`AndroidPopup_androidKt$SimpleStack$1$1$3`

class TabCustomizationScreenLambda17(
    val visibleTabs: List<Any?>,
    val drawerTabs: ArrayList<Any?>,
    val hiddenTabs: List<Any?>,
    val floatingEnabled: Boolean,
    val onFloatingToggle: () -> Unit,
    val hideLabels: Boolean,
    val onHideLabelsToggle: () -> Unit,
    val showHidden: Boolean,
    val updatePreferences: (Any?) -> Unit
) : Function1<LazyListScope, Unit> {
  override fun invoke(scope: LazyListScope) {
    // Fixed string keys such as "header_description" keep headers identifiable to the list when
    // the tab sections above or below them change.
    scope.item("header_description",
        content = `ComposableSingletons$TabCustomizationScreenKt`.`lambda$1388572760`)
    // Kind 0 produces the card item, which in turn builds its kind 1 content with the two
    // switches.
    scope.item("floating_nav_options",
        content = composableLambdaInstance(-563207985, true,
            TabCustomizationScreenLambda0(this.floatingEnabled, this.onFloatingToggle, this.hideLabels,
                this.onHideLabelsToggle, 0)))
    // A section with no tabs emits neither its header nor any rows. For example, an empty
    // drawerTabs list leaves only the other sections.
    if (!this.visibleTabs.isEmpty()) {
      scope.item("header_visible",
          content = `ComposableSingletons$TabCustomizationScreenKt`.`_lambda$_1226951181`)
      // The count-based items call takes the row count, a key function, a content-type function
      // and the row content, in that order.
      scope.items(this.visibleTabs.size,
          `BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$1`(
              `TracearrUserScreenKt$$ExternalSyntheticLambda0`(11), this.visibleTabs, 25),
          `BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$2`(this.visibleTabs, 11),
          composableLambdaInstance(2039820996, true,
              `TabCustomizationScreenKt$TabCustomizationContent$lambda$24$0$$inlined$itemsIndexed$default$3`(
                  this.visibleTabs, this.showHidden, this.visibleTabs, this.updatePreferences,
                  this.drawerTabs, this.hiddenTabs)))
    }

    // The drawer section uses its own content-type function, unlike the other two sections.
    if (!this.drawerTabs.isEmpty()) {
      scope.item("header_drawer",
          content = `ComposableSingletons$TabCustomizationScreenKt`.`_lambda$_1525847126`)
      scope.items(this.drawerTabs.size,
          `BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$1`(
              `TracearrUserScreenKt$$ExternalSyntheticLambda0`(12), this.drawerTabs, 26),
          `AndroidPopup_androidKt$SimpleStack$1$1$3`(this.drawerTabs, 1),
          composableLambdaInstance(2039820996, true,
              `TabCustomizationScreenKt$TabCustomizationContent$lambda$24$0$$inlined$itemsIndexed$default$3`(
                  this.drawerTabs, this.showHidden, this.drawerTabs, this.updatePreferences,
                  this.visibleTabs, this.hiddenTabs)))
    }

    // This section is emitted whenever hiddenTabs is non-empty. showHidden reaches only the row
    // lambda.
    if (!this.hiddenTabs.isEmpty()) {
      scope.item("header_hidden",
          content = `ComposableSingletons$TabCustomizationScreenKt`.`lambda$963616875`)
      scope.items(this.hiddenTabs.size,
          `BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$1`(
              `TracearrUserScreenKt$$ExternalSyntheticLambda0`(13), this.hiddenTabs, 27),
          `BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$2`(this.hiddenTabs, 12),
          composableLambdaInstance(2039820996, true,
              `TabCustomizationScreenKt$TabCustomizationContent$lambda$24$0$$inlined$itemsIndexed$default$3`(
                  this.hiddenTabs, this.hiddenTabs, this.drawerTabs, this.updatePreferences,
                  this.visibleTabs, this.showHidden)))
    }
  }
}
