/*
 * Forwards a calendar item tap to navigateCalendarItem, together with the stored navigate
 * function. It does so only while the action is not blocked and is visible. Both classId branches
 * currently behave the same.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import com.ixdavo.arrmatey.arr.api.model.CalendarItem

class CombinedDashboardCalendarAction(
    private val blocked: Boolean,
    private val visible: Boolean,
    private val navigate: Function2<*, *, *>,
    private val classId: Byte
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null or non-CalendarItem argument fails this cast and throws before either flag is
        // checked.
        val item = p1 as CalendarItem
        when (classId) {
            (0).toByte() -> {
                if (!blocked) {
                    if (visible) {
                        navigateCalendarItem(navigate, item)
                    }
                }
            }
            else -> {
                if (!blocked) {
                    if (visible) {
                        navigateCalendarItem(navigate, item)
                    }
                }
            }
        }
    }
}
