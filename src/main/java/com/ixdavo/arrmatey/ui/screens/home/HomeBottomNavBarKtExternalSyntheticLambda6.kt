/*
 * Holds every argument of a navigation item so it can be drawn later through a (Composer, Int)
 * call. With classId 0 the call draws HomeBottomNavItem. Any other classId draws
 * HomeNavigationRailItem. Both variants receive the same selection flag, click and long-click
 * handlers, icon, label and modifier.
 */
package com.ixdavo.arrmatey.ui.screens.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

class `HomeBottomNavBarKt$$ExternalSyntheticLambda6`(
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val icon: ComposableLambdaImpl,
    private val label: ComposableLambdaImpl,
    private val modifier: Modifier,
    changed: Int,
    private val classId: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when(classId) {
            0.toByte() -> {
                HomeNavItemsKt.HomeBottomNavItem(selected, onClick, onLongClick, icon, label, modifier, p1 as Composer, Updater.updateChangedFlags(27649))
                Unit
            }
            else -> {
                // Any classId other than 0 reaches this rail variant, not just 1.
                HomeNavItemsKt.HomeNavigationRailItem(selected, onClick, onLongClick, icon, label, modifier, p1 as Composer, Updater.updateChangedFlags(27649))
                Unit
            }
        }
}
