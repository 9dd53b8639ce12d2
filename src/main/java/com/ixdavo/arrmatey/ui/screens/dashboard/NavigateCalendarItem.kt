package com.ixdavo.arrmatey.ui.screens.dashboard

import com.ixdavo.arrmatey.arr.api.model.CalendarItem

/** Opens [item] through [navigate], which takes the item's instance id and the item. */
fun navigateCalendarItem(navigate: Function2<*, *, *>, item: CalendarItem) {
    @Suppress("UNCHECKED_CAST")
    (navigate as (Long?, CalendarItem) -> Unit)(item.instanceId, item)
}
