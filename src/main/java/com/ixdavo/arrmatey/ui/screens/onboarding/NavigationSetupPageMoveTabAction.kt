/*
 * Moves one tab a single step within the visible tab list: arity 0 moves it toward the start, and
 * any other arity moves it toward the end. Both paths pass the list, the preferences, the callback
 * and the source and target positions to moveTab. The call is skipped when the tab is already at
 * the edge of the list.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import com.ixdavo.arrmatey.datastore.TabPreferences

class NavigationSetupPageMoveTabAction(
    private val position: Int,
    private val visibleTabItems: List<*>,
    private val currentPrefs: TabPreferences,
    private val updatePreferences: (TabPreferences) -> Unit,
    private val arity: Int,
) : () -> Unit {
    override fun invoke(): Unit {
        val index = position
        val pos = position
        val items = visibleTabItems
        val current = currentPrefs
        val callback = updatePreferences
        when (arity) {
            0 -> {
                // Position 0 does nothing, while position 2 moves to 1.
                if (index > 0) {
                    val target = pos - 1
                    moveTab(
                        items,
                        current,
                        callback,
                        pos,
                        target,
                    )
                }
            }

            else -> {
                val lastIndex = java.lang.Integer.valueOf(items.lastIndex)
                // With three items lastIndex is 2, so position 2 stays put and position 1 moves to
                // 2. An empty list has lastIndex -1, so no non-negative position moves.
                if (index < lastIndex.toInt()) {
                    val target = pos + 1
                    moveTab(
                        items,
                        current,
                        callback,
                        pos,
                        target,
                    )
                }
            }
        }
    }
}
