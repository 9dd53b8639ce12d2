/*
 * Holds the fallback value of each enum- or list-valued preference. Reaching them through
 * PreferenceDefaults keeps these names apart from the keys of the same names in PreferenceKeys.kt.
 */
package com.ixdavo.arrmatey.datastore

import com.ixdavo.arrmatey.arr.api.client.logging.LoggerLevel
import com.ixdavo.arrmatey.arr.state.CalendarViewMode
import com.ixdavo.arrmatey.arr.state.ContentFilter
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.model.SmartAddSeerrAction

/** Values of the app-wide preferences before the user sets them. */
object PreferenceDefaults {
    val DASHBOARD_CARDS_ORDER: List<DashboardCards> = DashboardCards.defaultEntries
    /**
     * Five of these defaults are the first declared entry of their enum, so reordering an enum's
     * entries changes what users who never chose a value get.
     */
    val HTTP_LOG_LEVEL: LoggerLevel = LoggerLevel.entries.first()
    val APP_THEME: AppTheme = AppTheme.entries.first()
    val SMART_ADD_SEERR_ACTION: SmartAddSeerrAction = SmartAddSeerrAction.entries.first()
    val CALENDAR_VIEW_MODE: CalendarViewMode = CalendarViewMode.entries.first()
    val CALENDAR_CONTENT_FILTER: ContentFilter = ContentFilter.entries.first()
    /**
     * The sort field and direction are named outright rather than taken from entry order.
     */
    val DOWNLOAD_CLIENT_SORT_BY: SortBy = SortBy.Name
    val DOWNLOAD_CLIENT_SORT_ORDER: SortOrder = SortOrder.Asc
}
