/*
 * Restart lambda for Compose that keeps the arguments of one composable call and, when invoked
 * with a Composer, calls that composable again: classId 0 calls ActivityTab, 1 calls
 * CustomHeaderSection, and any other value calls ProwlarrTab. The first constructor always sets
 * classId to 1, while the second takes classId from the caller. Each branch sets the low bit of
 * the stored changed flags, passes them through updateChangedFlags, and widens defaults back to
 * Int. The casts in invoke are unchecked, so the stored arguments must have the types the chosen
 * branch expects.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrIndexersViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrSearchViewModel
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.screens.CustomHeaderSection

/**
 * Restart lambda that re-invokes one of several composables with its captured arguments;
 * [classId] selects the composable.
 */
class ActivityTabLambda5 : (Composer, Int) -> Unit {
    val classId: Byte
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean
    val changed: Int
    /**
     * Stored as a Byte, so the constructors keep only the low 8 bits of the defaults value they
     * are given.
     */
    val defaults: Byte

    /**
     * Used only for CustomHeaderSection: the two lists and the callback fill first, third and
     * second in that order, and flag goes last in the call.
     */
    constructor(firstList: List<*>, callback: Function1<*, *>, secondList: List<*>, flag: Boolean, changed: Int, defaults: Int) {
        this.classId = 1
        this.first = firstList
        this.second = callback
        this.third = secondList
        this.flag = flag
        this.changed = changed
        this.defaults = defaults.toByte()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (classId.toInt()) {
            0 -> {
                // Each branch computes the flags the same way, so the composable is called again
                // with the flags it was first called with, plus the low bit.
                val updatedFlags = updateChangedFlags(changed or 1)
                ActivityTab(flag, first as () -> Unit, second as NavigationManager, third as BaseNavigator, composer, updatedFlags, defaults.toInt())
            }
            1 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // The lists are cast to List<Nothing>, so their elements are not checked at this
                // point.
                CustomHeaderSection(first as List<Nothing>, second as (Any?) -> Unit, third as List<Nothing>, flag, composer, updatedFlags, defaults.toInt())
            }
            else -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                ProwlarrTab(flag, first as () -> Unit, second as ProwlarrIndexersViewModel, third as ProwlarrSearchViewModel, composer, updatedFlags, defaults.toInt())
            }
        }
    }

    /**
     * The caller's classId must match the arguments: 0 needs a NavigationManager and a
     * BaseNavigator, and ids other than 0 and 1 need the two Prowlarr view models. Passing 1 here
     * would cast a Function0 to a List and throw ClassCastException.
     */
    constructor(flag: Boolean, callback: Function0<*>, second: Any?, third: Any?, changed: Int, defaults: Int, classId: Byte) {
        this.classId = classId
        this.flag = flag
        this.first = callback
        this.second = second
        this.third = third
        this.changed = changed
        this.defaults = defaults.toByte()
    }
}
