/*
 * Shows a modal bottom sheet for editing DiscoverSectionPreferences: a switch for
 * hideInLibraryContent, the visible sections in order with move and hide buttons, and the hidden
 * sections with a button to restore each. The sheet keeps no state of its own. Every control
 * builds a new preferences value with copy and passes it to onUpdatePreferences, and the rows
 * change only when the caller composes the sheet again with the updated value. ListDetailContent
 * supplies the title row and a LazyColumn, which the main composable fills through a LazyListScope
 * lambda, and sectionHeader builds the header item for each non-empty group.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.TextButton
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.rememberComposableLambda
import com.ixdavo.arrmatey.ui.tabs.activity.WantedTabContentComposables
import dev.icerock.moko.resources.StringResource
import com.ixdavo.arrmatey.shared.discover_sections
import com.ixdavo.arrmatey.shared.reorganize_hide_sections
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.datastore.DiscoverSectionPreferences
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.ContainerCard
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.shared.customize_discover
import com.ixdavo.arrmatey.shared.done
import com.ixdavo.arrmatey.shared.hide_in_library_content
import com.ixdavo.arrmatey.shared.hide_in_library_content_description
import com.ixdavo.arrmatey.shared.title

/**
 * The caller owns preferences and must feed each value from onUpdatePreferences back in. onDone is
 * bound to the header's action button, and onDismissRequest runs when the user dismisses the sheet
 * in other ways.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoverSectionCustomizationSheet(
    preferences: DiscoverSectionPreferences,
    onUpdatePreferences: (DiscoverSectionPreferences) -> Unit,
    onDone: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        ListDetailContent(
            title = mokoString(MR.strings.customize_discover),
            actionText = mokoString(MR.strings.done),
            onActionClick = onDone,
        ) {
            // LazyColumn needs every key in the list to be unique, so these literal keys must
            // never equal a category.id used by the rows below.
            item(key = "setting_hide_in_library") {
                ContainerCard {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the labels the width left over after the switch, so a
                        // long description wraps instead of pushing the switch off the row. The
                        // end padding keeps the text away from the switch.
                        Column(modifier = Modifier
                            .weight(1f)
                            .padding(end = 16.dp)) {
                            Text(
                                text = mokoString(MR.strings.hide_in_library_content),
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            Text(
                                text = mokoString(MR.strings.hide_in_library_content_description),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // The switch shows the value passed in and only reports a copy with the
                        // flag flipped. It changes on screen once the caller supplies the updated
                        // preferences.
                        Switch(
                            checked = preferences.hideInLibraryContent,
                            onCheckedChange = { isChecked ->
                                onUpdatePreferences(
                                    preferences.copy(
                                        hideInLibraryContent = isChecked,
                                    )
                                )
                            },
                        )
                    }
                }
            }
            // The header and rows are emitted only when the list has entries, so an empty group
            // shows no header.
            if (preferences.visibleCategories.isNotEmpty()) {
                item(key = "header_visible", content = sectionHeader(MR.strings.discover_sections))
                // Keying rows by category.id lets animateItem animate a row to its new position
                // when the order changes, rather than rebinding rows by position. The index is the
                // position at composition time, and the click handlers below rely on it.
                this.itemsIndexed(preferences.visibleCategories, key = { _, category -> category.id }) { index, category ->
                    ContainerCard(
                        modifier = Modifier.animateItem(),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = mokoString(category.title),
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.bodyLarge
                            )

                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Moves the section up one place by removing it and reinserting it
                                // at index - 1. For example, [A,B,C] at index 2 becomes [A,B] and
                                // then [A,C,B]. The button is enabled only when index > 0, because
                                // add(-1) would throw.
                                IconButton(
                                    onClick = {
                                        val newList = preferences.visibleCategories.toMutableList()
                                        newList.removeAt(index)
                                        newList.add(index - 1, category)
                                        onUpdatePreferences(
                                            preferences.copy(
                                                visibleCategories = newList,
                                            )
                                        )
                                    },
                                    enabled = index > 0,
                                    content = `ComposableSingletons$DiscoverSectionCustomizationSheetKt`.`_lambda$_70620434` as @Composable () -> Unit,
                                )
                                // Moves the section down one place. After the removal the list is
                                // one shorter, so inserting at index + 1 puts the section after
                                // its former neighbour. For example, [A,B,C] at index 0 becomes
                                // [B,C] and then [B,A,C]. The button is disabled on the last row,
                                // where index + 1 would be past the end of the shortened list.
                                IconButton(
                                    onClick = {
                                        val newList = preferences.visibleCategories.toMutableList()
                                        newList.removeAt(index)
                                        newList.add(index + 1, category)
                                        onUpdatePreferences(
                                            preferences.copy(
                                                visibleCategories = newList,
                                            )
                                        )
                                    },
                                    enabled = index < preferences.visibleCategories.lastIndex,
                                    content = `ComposableSingletons$DiscoverSectionCustomizationSheetKt`.`lambda$74958359` as @Composable () -> Unit,
                                )
                                // Hides the section. The size check inside onClick repeats the
                                // enabled rule, so the visible list can never be emptied by this
                                // button.
                                IconButton(
                                    onClick = {
                                        if (preferences.visibleCategories.size > 1) {
                                            val newVisible =
                                                preferences.visibleCategories.toMutableList()
                                            newVisible.removeAt(index)
                                            // The hidden category is appended, so the hidden list
                                            // keeps the order in which sections were hidden.
                                            val newHidden =
                                                preferences.hiddenCategories + category
                                            // Both lists change in one copy, so the caller never
                                            // receives a value in which the category is in both
                                            // lists or in neither.
                                            onUpdatePreferences(
                                                preferences.copy(
                                                    visibleCategories = newVisible,
                                                    hiddenCategories = newHidden,
                                                )
                                            )
                                        }
                                    },
                                    // Disable if only one item left
                                    enabled = preferences.visibleCategories.size > 1,
                                    content = rememberComposableLambda(-1390529410, true, WantedTabContentComposables(preferences, 4)) as @Composable () -> Unit,
                                )
                            }
                        }
                    }
                }
            }
            // Hidden sections have no ordering controls and appear in their stored order.
            if (preferences.hiddenCategories.isNotEmpty()) {
                item(key = "header_hidden", content = sectionHeader(MR.strings.reorganize_hide_sections))
                this.itemsIndexed(preferences.hiddenCategories, key = { _, category -> category.id }) { index, category ->
                    ContainerCard(
                        modifier = Modifier.animateItem(),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = mokoString(category.title),
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.bodyLarge
                            )

                            // Restores a section by removing it from the hidden list by index and
                            // appending it to the end of the visible list. For example, visible
                            // [A,B] with C restored becomes [A,B,C]. The button has no enabled
                            // limit, so the hidden list can become empty, and then its header
                            // disappears through the check above.
                            IconButton(
                                onClick = {
                                    val newHidden =
                                        preferences.hiddenCategories.toMutableList()
                                    newHidden.removeAt(index)
                                    val newVisible = preferences.visibleCategories + category

                                    onUpdatePreferences(
                                        preferences.copy(
                                            visibleCategories = newVisible,
                                            hiddenCategories = newHidden,
                                        )
                                    )
                                },
                                content = `ComposableSingletons$DiscoverSectionCustomizationSheetKt`.`lambda$337551305` as @Composable () -> Unit,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** The sheet's body: its title with the action beside it, then the list that [content] builds. */
@Composable
private fun ListDetailContent(
    title: String,
    actionText: String,
    onActionClick: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // The horizontal padding applies to both the title row and the list, so their edges line up.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = title, style = MaterialTheme.typography.titleLarge)
            // The sheet does not hide itself here. Whether it closes depends on what the caller
            // does in onActionClick.
            TextButton(onClick = onActionClick) { Text(actionText) }
        }
        // LazyColumn runs content to declare its items. It puts 8.dp between cards and adds 24.dp
        // below the last one, so that card does not sit flush against the sheet's bottom edge.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(bottom = 24.dp),
            content = content,
        )
    }
}

/** A section's header; it captures its title, so the compiler makes no singleton of it. */
private fun sectionHeader(title: StringResource): @Composable LazyItemScope.() -> Unit = {
    Text(text = mokoString(title), style = MaterialTheme.typography.titleSmall)
}
