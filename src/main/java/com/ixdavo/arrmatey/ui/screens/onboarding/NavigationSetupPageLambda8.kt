/*
 * Renders a row of navigation items from a list of tabs. When arity is 0 it uses the floating item
 * style; for any other arity it uses a Material NavigationBarItem inside the given RowScope. For
 * each tab it builds icon and label composables from NavigationSetupPageLambda2 and
 * NavigationSetupPageLambda1, passing arity 1 for the floating style and 2 for the Material one,
 * and forwards the flag to the icon. Only the first tab is marked selected, and taps go to an
 * empty handler.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.ui.components.appbar.FloatingNavigationBarItem

class NavigationSetupPageLambda8(
    private val capture0: List<TabItem.Standard>,
    private val capture1: Boolean,
    private val arity: Int,
) {
    @Composable
    fun invoke(
        rowScope: RowScope,
    ) {
        val visibleTabItems = capture0

        visibleTabItems.forEachIndexed { index, tabItem ->
            val isSelected = index == 0

            when (arity) {
                0 -> {
                    // remember keeps the same empty handler instance across recompositions, so
                    // tapping an item changes nothing here.
                    val selectMember = remember { {} }
                    val tabIcon = @Composable {
                        NavigationSetupPageLambda2(
                            capture0 = tabItem,
                            capture1 = capture1,
                            arity = 1,
                        ).invoke()
                    }
                    val tabLabel = @Composable {
                        NavigationSetupPageLambda1(
                            tabItem = tabItem,
                            arity = 1,
                        ).invoke()
                    }

                    FloatingNavigationBarItem(
                        isSelected,
                        selectMember,
                        tabIcon,
                        tabLabel,
                    )
                }

                else -> {
                    val onTabClicked = remember { {} }
                    val tabIcon = @Composable {
                        NavigationSetupPageLambda2(
                            capture0 = tabItem,
                            capture1 = capture1,
                            arity = 2,
                        ).invoke()
                    }
                    val tabLabel = @Composable {
                        NavigationSetupPageLambda1(
                            tabItem = tabItem,
                            arity = 2,
                        ).invoke()
                    }
                    // rowScope is needed because NavigationBarItem is a RowScope extension; the
                    // floating branch does not use it.
                    rowScope.NavigationBarItem(
                        selected = isSelected,
                        onClick = onTabClicked,
                        icon = tabIcon,
                        label = tabLabel,
                    )
                }
            }
        }
    }
}
