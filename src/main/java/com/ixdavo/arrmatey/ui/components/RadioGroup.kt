/*
 * Draws a vertical list of radio rows for any item type, with the selection held by the caller.
 * `isSelected` is asked for each row on every composition, and `onItemSelected` only reports the
 * tap. Every row is a selectable element inside a `selectableGroup`, so accessibility services
 * present the list as one radio group.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.ui.theme.typography

/**
 * The group is stateless. The caller must change whatever `isSelected` reads inside
 * `onItemSelected`, or the tapped row keeps showing as unselected.
 */
@Composable
fun <T> RadioGroup(
    items: Collection<T>,
    onItemSelected: (T) -> Unit,
    isSelected: (T) -> Boolean,
    label: @Composable (T) -> String,
) {
    Box {
        Column(
            modifier = Modifier.selectableGroup(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows follow the collection's iteration order. Because `isSelected` is evaluated per
            // row, more than one row shows as selected if the predicate returns true for several
            // items.
            for (item in items) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = isSelected(item),
                            role = Role.RadioButton,
                            onClick = { onItemSelected(item) },
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null, so the whole row is the single click target.
                    RadioButton(selected = isSelected(item), onClick = null)
                    Text(
                        text = label(item),
                        modifier = Modifier.padding(start = 16.dp),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}
