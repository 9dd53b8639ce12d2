/*
 * Wraps a navigation item's composable content and styles or lays it out according to the
 * selection state. Invoking it with a Composer and changed flags runs the private body, which
 * branches on classId. Id 0, and any id without its own branch, gives the content a label text
 * style. Id 1 places the content in a padded, centred Row. In both cases the selected flag makes
 * the item more compact or bolder.
 */
package com.ixdavo.arrmatey.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class `HomeBottomNavBarKt$$ExternalSyntheticLambda5`(
    private val selected: Boolean,
    private val content: ComposableLambda,
    private val classId: Byte,
) : (Any?, Any?) -> Any? {
    private val body: @Composable () -> Unit = {
        when(classId) {
            0.toByte() -> {
                    // Label text: bold when selected, medium otherwise
                    ProvideTextStyle(
                        MaterialTheme.typography.labelMedium.copy(fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium),
                    ) { content.invoke(currentComposer, 0) }
            }
            1.toByte() -> {
                    // Padding is 4 dp on every side when selected and 6 dp otherwise. A selected
                    // item's content area is therefore 4 dp smaller on each axis (8 dp of padding
                    // in total against 12 dp).
                    val horizontalPadding = if (selected) 4.0f else 6.0f
                    val verticalPadding = if (selected) 4.0f else 6.0f
                    val modifier: Modifier = Modifier.padding(horizontalPadding.dp, verticalPadding.dp)
                    // Gaps between children are 2 dp when selected and 4 dp otherwise. With
                    // CenterHorizontally, spacedBy also centres the group when the row is wider
                    // than its children.
                    val spacing = if (selected) 2.0f else 4.0f
                    // Children run in RowScope, so they can use row-only modifiers.
                    Row(modifier, Arrangement.spacedBy(spacing.dp, Alignment.CenterHorizontally), Alignment.CenterVertically) {
                        content.invoke(this, currentComposer, 6)
                    }
            }
            else -> {
                    // This branch matches classId 0, so any id other than 1 falls back to the
                    // label style.
                    ProvideTextStyle(
                        MaterialTheme.typography.labelMedium.copy(fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium),
                    ) { content.invoke(currentComposer, 0) }
            }
        }
    }

    // A composable lambda compiles to a ComposableLambda taking (Composer, Int).
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (body as ComposableLambda).invoke(p1 as Composer, p2 as Int)
        // The body produces no value, so every call reports Unit.
        return Unit
    }
}
