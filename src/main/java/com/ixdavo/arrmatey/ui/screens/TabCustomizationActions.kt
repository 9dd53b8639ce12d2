/*
 * Builds a new TabPreferences for a single tab move and hands it to updatePreferences. The object
 * is itself a () -> Unit, so it can be passed straight in as a click handler. classId picks the
 * move: 0 and the else branch leave visibleTabs unchanged and shift the tab between drawerTabs and
 * hiddenTabs, while 1 and 2 treat hiddenTabs as the shown list. Each branch drops the tab by key
 * with filterNot, appends it to the other list and keeps no state between calls.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.TabPreferences

/**
 * classId defaults to 3, which falls through to the else branch.
 */
internal class TabCustomizationActions(
    private val visibleTabs: List<TabItem>,
    private val hiddenTabs: List<TabItem>,
    private val drawerTabs: List<TabItem>,
    private val tab: TabItem,
    private val updatePreferences: (TabPreferences) -> Unit,
    private val classId: Int = 3,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                // Move the tab from the hidden tabs to the drawer
                val newHiddenTabs = hiddenTabs.filterNot { it.key == tab.key }
                val newDrawerTabs = drawerTabs + tab
                // The drawer list is written to orderedHiddenKeys and hiddenTabs to
                // orderedRemovedKeys.
                val newPreferences = TabPreferences(
                    orderedVisibleKeys = visibleTabs.map { it.key },
                    orderedHiddenKeys = newDrawerTabs.map { it.key },
                    orderedRemovedKeys = newHiddenTabs.map { it.key }
                )
                updatePreferences(newPreferences)
            }
            1 -> {
                // hiddenTabs holds the visible tabs here; move the tab to the drawer, keeping at least one
                if (hiddenTabs.size > 1) {
                    // With hiddenTabs = [A, B] and tab A, the new shown list is [B] and A is
                    // appended to the drawer. With only [A], the size check fails and no update is
                    // sent.
                    val newVisibleTabs = hiddenTabs.filterNot { it.key == tab.key }
                    val newDrawerTabs = drawerTabs + tab
                    // In this branch visibleTabs is written to orderedRemovedKeys unchanged.
                    val newPreferences = TabPreferences(
                        orderedVisibleKeys = newVisibleTabs.map { it.key },
                        orderedHiddenKeys = newDrawerTabs.map { it.key },
                        orderedRemovedKeys = visibleTabs.map { it.key }
                    )
                    updatePreferences(newPreferences)
                }
            }
            2 -> {
                // hiddenTabs holds the visible tabs here; move the tab out of the drawer while fewer than 5 are shown
                if (hiddenTabs.size < 5) {
                    // With four shown tabs, the tab becomes the fifth. With five, the check fails
                    // and the call does nothing.
                    val newDrawerTabs = drawerTabs.filterNot { it.key == tab.key }
                    val newVisibleTabs = hiddenTabs + tab
                    val newPreferences = TabPreferences(
                        orderedVisibleKeys = newVisibleTabs.map { it.key },
                        orderedHiddenKeys = newDrawerTabs.map { it.key },
                        orderedRemovedKeys = visibleTabs.map { it.key }
                    )
                    updatePreferences(newPreferences)
                }
            }
            else -> {
                // Move the tab from the drawer to the hidden tabs
                val newDrawerTabs = drawerTabs.filterNot { it.key == tab.key }
                // Appending keeps the existing order and places the moved tab last.
                val newHiddenTabs = hiddenTabs + tab
                val newPreferences = TabPreferences(
                    orderedVisibleKeys = visibleTabs.map { it.key },
                    orderedHiddenKeys = newDrawerTabs.map { it.key },
                    orderedRemovedKeys = newHiddenTabs.map { it.key }
                )
                updatePreferences(newPreferences)
            }
        }
    }
}
