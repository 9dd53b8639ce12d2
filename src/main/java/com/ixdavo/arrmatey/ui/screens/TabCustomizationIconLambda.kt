/*
 * Draws the trailing action icon of a tab row. Kind 0 gives the remove icon labelled "Move to
 * Drawer", and any other kind gives the add icon labelled "Promote to Nav Bar". The tint comes
 * from the current size of visibleTabs, so the icon looks dimmed when its action would leave too
 * few or too many tabs in the bar. It only colours the icon and handles no clicks.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.activity.compose.BackHandlerKt
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontKt

class TabCustomizationIconLambda(val visibleTabs: List<Any?>, val kind: Byte) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (kind.toInt() == 0) {
      // When the low two bits of changed equal 2 and the composer allows skipping, the previous
      // icon is kept and skipToGroupEnd runs instead.
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        val remove: ImageVector = BackHandlerKt.getRemove()
        // Dimmed when only one tab is left in the navigation bar
        val tint: Color
        if (visibleTabs.size > 1) {
          // Each tint branch has its own replace-group key, so switching between branches swaps
          // groups rather than mismatching stored slots.
          composer.startReplaceGroup(-275509747)
          tint = composer.consume(LocalColorScheme).error
          composer.endReplaceGroup()
        } else {
          composer.startReplaceGroup(-275392939)
          // With one visible tab, the remove icon uses onSurface at alpha 0.38 instead of the
          // error colour.
          tint = composer.consume(LocalColorScheme).onSurface.copy(alpha = 0.38f)
          composer.endReplaceGroup()
        }
        Icon(remove, "Move to Drawer", null, tint, composer, 48, 4)
      } else {
        composer.skipToGroupEnd()
      }
    } else {
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        val add: ImageVector = FontKt.getAdd()
        // Dimmed once the navigation bar holds five tabs
        val tint: Color
        // For example, 4 visible tabs give the primary colour, while 5 or more give dimmed
        // onSurface.
        if (visibleTabs.size < 5) {
          composer.startReplaceGroup(-1419591436)
          tint = composer.consume(LocalColorScheme).primary
          composer.endReplaceGroup()
        } else {
          composer.startReplaceGroup(-1419472706)
          tint = composer.consume(LocalColorScheme).onSurface.copy(alpha = 0.38f)
          composer.endReplaceGroup()
        }
        Icon(add, "Promote to Nav Bar", null, tint, composer, 48, 4)
      } else {
        composer.skipToGroupEnd()
      }
    }
  }
}
