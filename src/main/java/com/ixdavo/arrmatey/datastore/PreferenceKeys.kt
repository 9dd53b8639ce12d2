/*
 * Declares the typed DataStore keys for the app-wide settings, plus a builder for one flag per
 * instance type. The string passed to each builder is the name stored on disk. Renaming a Kotlin
 * val is harmless, but changing its string leaves any value saved under the old name unread. Each
 * string must also stay distinct across the file. Enum, list and structured settings sit under
 * String keys, so whoever reads them has to convert the text and fall back on a default when it is
 * missing or unreadable. Because infoCardKey builds its name from the enum constant, renaming an
 * InstanceType constant orphans that type's stored flag.
 */
package com.ixdavo.arrmatey.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixdavo.arrmatey.instances.model.InstanceType

// Keys of the app-wide preferences that DefaultPreferencesStore keeps.

val CREDENTIALS_MIGRATED: Preferences.Key<Boolean> = booleanPreferencesKey("credentials_migrated")
/**
 * These booleans have no entries in PreferenceDefaults, so each reader picks the value that
 * applies while a key is still unset.
 */
val LOCAL_NETWORK_NOTICE_SEEN: Preferences.Key<Boolean> = booleanPreferencesKey("local_network_notice_seen")
val LOCAL_NETWORK_PERMISSION_INFO_DISMISSED: Preferences.Key<Boolean> = booleanPreferencesKey("local_network_permission_info_dismissed")
val USE_COLORED_ACTIVITY_CARDS: Preferences.Key<Boolean> = booleanPreferencesKey("use_colored_activity_cards")
val USE_COLORED_CALENDAR_CARDS: Preferences.Key<Boolean> = booleanPreferencesKey("use_colored_calendar_cards")
val START_OF_WEEK_MONDAY: Preferences.Key<Boolean> = booleanPreferencesKey("start_of_week_monday")
val CALENDAR_FOCUS_YESTERDAY: Preferences.Key<Boolean> = booleanPreferencesKey("calendar_focus_yesterday")
/**
 * These three mirror the fields of QueueRemovalPreferences. That class defaults skipRedownload to
 * true and the other two to false.
 */
val QUEUE_REMOVE_FROM_CLIENT: Preferences.Key<Boolean> = booleanPreferencesKey("queue_remove_from_client")
val QUEUE_ADD_TO_BLOCKLIST: Preferences.Key<Boolean> = booleanPreferencesKey("queue_add_to_blocklist")
val QUEUE_SKIP_REDOWNLOAD: Preferences.Key<Boolean> = booleanPreferencesKey("queue_skip_redownload")
val DOWNLOAD_DELETE_FILES: Preferences.Key<Boolean> = booleanPreferencesKey("download_delete_files")
val UNIFIED_LIBRARY_SEARCH_ALL_INSTANCES: Preferences.Key<Boolean> = booleanPreferencesKey("unified_library_search_all_instances")
val SEARCH_SHOW_BANNERS: Preferences.Key<Boolean> = booleanPreferencesKey("search_show_banners")
val DUAL_PANEL_SUPPORT: Preferences.Key<Boolean> = booleanPreferencesKey("dual_panel_support")
val COMBINE_SEERR_ARR_MEDIA: Preferences.Key<Boolean> = booleanPreferencesKey("combine_seerr_arr_media")
val BAZARR_DETAILS_INTEGRATION: Preferences.Key<Boolean> = booleanPreferencesKey("bazarr_details_integration")
val TRACEARR_DETAILS_INTEGRATION: Preferences.Key<Boolean> = booleanPreferencesKey("tracearr_details_integration")
val CALENDAR_MONITOR_ONLY: Preferences.Key<Boolean> = booleanPreferencesKey("calendar_monitor_only")
val CALENDAR_PREMIERS_ONLY: Preferences.Key<Boolean> = booleanPreferencesKey("calendar_premiers_only")
val CALENDAR_FINALES_ONLY: Preferences.Key<Boolean> = booleanPreferencesKey("calendar_finales_only")
/**
 * This flag is separate from DASHBOARD_FIRST_LAUNCH below, so setting one leaves the other
 * unchanged.
 */
val IS_FIRST_LAUNCH: Preferences.Key<Boolean> = booleanPreferencesKey("is_first_launch")
val USE_SERVICE_NAV_LOGOS: Preferences.Key<Boolean> = booleanPreferencesKey("use_service_nav_logos")
val HIDE_INSTANCE_SWITCHER: Preferences.Key<Boolean> = booleanPreferencesKey("hide_instance_switcher")
val USE_FLOATING_NAVIGATION_BAR: Preferences.Key<Boolean> = booleanPreferencesKey("use_floating_navigation_bar")
val HIDE_FLOATING_NAVIGATION_BAR_LABELS: Preferences.Key<Boolean> = booleanPreferencesKey("hide_floating_navigation_bar_labels")
val OVERLAY_TAB_BACK_OPENS_DRAWER: Preferences.Key<Boolean> = booleanPreferencesKey("overlay_tab_back_opens_drawer")

val DASHBOARD_FIRST_LAUNCH: Preferences.Key<Boolean> = booleanPreferencesKey("dashboard_first_launch")

/**
 * This key and the next three string keys are the ones whose fallbacks are in PreferenceDefaults
 * under the same names.
 */
val DASHBOARD_CARDS_ORDER: Preferences.Key<String> = stringPreferencesKey("dashboard_cards_order")
val HTTP_LOG_LEVEL: Preferences.Key<String> = stringPreferencesKey("http_log_level")
val APP_THEME: Preferences.Key<String> = stringPreferencesKey("app_theme")
val APP_COLOR: Preferences.Key<String> = stringPreferencesKey("app_color")
/**
 * One string holds the whole tab setup. Its format is up to the code that reads and writes it.
 */
val TAB_PREFERENCES: Preferences.Key<String> = stringPreferencesKey("tab_preferences")
val SMART_ADD_SEERR_ACTION: Preferences.Key<String> = stringPreferencesKey("smart_add_seerr_action")
/**
 * The stored name says view_type while PreferenceDefaults calls the value CALENDAR_VIEW_MODE. Keep
 * the string as it is, or values saved earlier stop being read.
 */
val CALENDAR_VIEW_TYPE: Preferences.Key<String> = stringPreferencesKey("calendar_view_type")
val CALENDAR_CONTENT_FILTER: Preferences.Key<String> = stringPreferencesKey("calendar_content_filter")
val DOWNLOAD_CLIENT_SORT_BY: Preferences.Key<String> = stringPreferencesKey("download_client_sort_by")
/**
 * One string holds the whole section setup. DiscoverViewModel sees it only as a
 * DiscoverSectionPreferences value, which is DiscoverSectionPreferences() until the first read
 * arrives.
 */
val DISCOVER_SECTION_PREFERENCES: Preferences.Key<String> = stringPreferencesKey("discover_section_preferences")
val DOWNLOAD_CLIENT_SORT_ORDER: Preferences.Key<String> = stringPreferencesKey("download_client_sort_order")

/**
 * Int and Float keys are read without conversion, but they have no shared default either.
 */
val LAST_RELEASE_NOTES: Preferences.Key<Int> = intPreferencesKey("last_release_notes")
val SWIPE_SENSITIVITY: Preferences.Key<Float> = floatPreferencesKey("swipe_sensitivity")

/** Whether the info card of an instance type is shown. */
fun infoCardKey(type: InstanceType): Preferences.Key<Boolean> = booleanPreferencesKey("info_card_${type.name}")
