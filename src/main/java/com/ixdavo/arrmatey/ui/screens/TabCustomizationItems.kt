/*
 * Renders one row of a lazy tab-customisation list, wrapping it in a ContainerCard and choosing
 * the content by classId. Branches 0 and 1 take the row's tab from items, and any other classId
 * takes it from drawerTabs, so the lazy list must be sized to match whichever list is indexed.
 * Branch 1 shows TabItemCardContent without an index, while the others use TabItemRow with the
 * index.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.ui.components.ContainerCard

internal class TabCustomizationItems(
    private val visibleTabs: List<TabItem>,
    private val hiddenTabs: List<TabItem>,
    private val drawerTabs: List<TabItem>,
    private val updatePreferences: (TabPreferences) -> Unit,
    private val useServiceNavLogos: Boolean,
    private val items: List<TabItem>,
    private val classId: Int,
) {
    @Composable
    fun LazyItemScope.TabItemAt(index: Int) {
        when (classId) {
            0 -> {
                val item = items.get(index)
                ContainerCard {
                    // Branch 0 passes all three lists in their own roles.
                    TabItemRow(
                        visibleTabs = visibleTabs,
                        drawerTabs = drawerTabs,
                        hiddenTabs = hiddenTabs,
                        index = index,
                        tab = item,
                        updatePreferences = updatePreferences,
                        useServiceNavLogos = useServiceNavLogos
                    )
                }
            }
            1 -> {
                val item = items.get(index)
                ContainerCard {
                    // The visible and hidden lists are passed in swapped roles
                    TabItemCardContent(
                        visibleTabs = hiddenTabs,
                        drawerTabs = drawerTabs,
                        hiddenTabs = visibleTabs,
                        tab = item,
                        updatePreferences = updatePreferences,
                        useServiceNavLogos = useServiceNavLogos,
                    )
                }
            }
            else -> {
                val item = drawerTabs.get(index)
                ContainerCard {
                    // Here drawerTabs is the iterated list and items is passed on as the drawer
                    TabItemRow(
                        visibleTabs = hiddenTabs,
                        drawerTabs = items,
                        hiddenTabs = visibleTabs,
                        index = index,
                        tab = item,
                        updatePreferences = updatePreferences,
                        useServiceNavLogos = useServiceNavLogos
                    )
                }
            }
        }
    }
}
