package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Adds the given value to the list when it is checked and removes it when it is unchecked.
 * [kind] tells which of the sheet's selection callbacks this instance stands for.
 */
class AddSeriesSheetSelectionToggle(
    val list: SnapshotStateList<Int>?,
    val kind: Byte
) : (Int, Boolean) -> Unit {
    override fun invoke(
        value: Int,
        selected: Boolean
    ) {
        // Kind 0 is the only branch that accepts a null list and then does nothing; every other
        // kind throws NullPointerException when the list is null.
        when (kind.toInt()) {
            0 -> {
                if (list != null) {
                    if (selected)
                        // Appends even when the value is already present, and remove drops one
                        // occurrence, so a duplicate survives one uncheck.
                        list.add(value)
                    else
                        list.remove(value)
                }
            }
            1 -> {
                if (selected)
                    list!!.add(value)
                else
                    list!!.remove(value)
            }
            2 -> {
                if (selected)
                    list!!.add(value)
                else
                    list!!.remove(value)
            }
            3 -> {
                if (selected)
                    list!!.add(value)
                else
                    list!!.remove(value)
            }
            4 -> {
                if (selected)
                    list!!.add(value)
                else
                    list!!.remove(value)
            }
            else -> {
                if (selected)
                    list!!.add(value)
                else
                    list!!.remove(value)
            }
        }
    }
}
