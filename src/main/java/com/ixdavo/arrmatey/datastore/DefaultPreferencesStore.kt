/*
 * Keeps the app-wide settings in the arrmatey_preferences file, which is opened through
 * DataStoreFactory so every user of that name shares one store. Reads are flows over
 * dataStore.data: four helpers pass a numeric classId to a collector or flow class, and one flow
 * maps the data directly. Writes either run a numbered DefaultPreferencesStoreEdit branch or set
 * keys inline. The non-suspend setters launch their write in scope and return at once, so a read
 * made right after one may still see the old value.
 */
package com.ixdavo.arrmatey.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.ixdavo.arrmatey.arr.api.client.logging.LoggerLevel
import com.ixdavo.arrmatey.arr.state.CalendarFilterState
import com.ixdavo.arrmatey.arr.state.CalendarViewMode
import com.ixdavo.arrmatey.arr.state.ContentFilter
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModelMapCollector
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.model.SmartAddSeerrAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * App-wide preferences in one preferences file. Each flow maps the file through its branch of the
 * shared map collector; each edit runs its branch of [DefaultPreferencesStoreEdit]. The setters
 * that the screens call outside a coroutine launch in [scope].
 */
class DefaultPreferencesStore(
    dataStoreFactory: DataStoreFactory,
    val scope: CoroutineScope,
) {
    val dataStore: DataStore<Preferences> = dataStoreFactory.create("arrmatey_preferences")

    /**
     * The classId picks which value DefaultPreferencesStoreMapCollector emits, and the collector
     * is also given this store.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> mapped(classId: Byte): Flow<T> = flow {
        dataStore.data.collect(DefaultPreferencesStoreMapCollector(this as FlowCollector<Any?>, this@DefaultPreferencesStore, classId))
    }

    /**
     * This works like mapped but goes through MoreScreenViewModelMapCollector, the class
     * AndroidPreferencesStore calls with ids 8 and 9.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> screenMapped(classId: Byte): Flow<T> = flow {
        dataStore.data.collect(MoreScreenViewModelMapCollector(this as FlowCollector<Any?>, this@DefaultPreferencesStore, classId))
    }

    /**
     * The cast to Flow<T> is unchecked, so a classId whose values are not T fails with
     * ClassCastException only where a value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> limited(classId: Byte): Flow<T> = DefaultPreferencesStoreMapFlow(dataStore.data, classId) as Flow<T>

    @Suppress("UNCHECKED_CAST")
    private fun <T> preferenceFlow(classId: Byte): Flow<T> = PreferencesMapFlow(dataStore.data, this, classId) as Flow<T>

    /**
     * classId must be in 2..24. DefaultPreferencesStoreEdit treats any other id as a
     * DiscoverResponse, and casting the preferences to that type fails.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun edit(classId: Byte) {
        dataStore.edit(DefaultPreferencesStoreEdit(2, null, classId) as suspend (MutablePreferences) -> Unit)
    }

    /**
     * The caller neither waits for the write nor sees its error; any failure is left to scope.
     */
    private fun launchEdit(classId: Byte) {
        scope.launch { edit(classId) }
    }

    val infoCards: Flow<Map<InstanceType, Boolean>> = limited(10)
    val dashboardCardsOrder: Flow<List<DashboardCards>> = mapped(1)
    /**
     * Read ids and edit ids are separate numberings: this value is read with mapped(2), while
     * setCredentialsMigrated uses edit(3).
     */
    val credentialsMigrated: Flow<Boolean> = mapped(2)
    val localNetworkNoticeSeen: Flow<Boolean> = limited(1)
    val localNetworkPermissionInfoDismissed: Flow<Boolean> = limited(2)
    val useColoredActivityCards: Flow<Boolean> = limited(3)
    val useColoredCalendarCards: Flow<Boolean> = limited(4)
    val startOfWeekMonday: Flow<Boolean> = limited(5)
    val calendarFocusYesterday: Flow<Boolean> = limited(6)
    val queueRemovalPreferences: Flow<QueueRemovalPreferences> = limited(7)
    val downloadDeleteFiles: Flow<Boolean> = limited(8)
    val swipeSensitivity: Flow<Float> = limited(9)
    val unifiedLibrarySearchAllInstances: Flow<Boolean> = limited(11)
    val searchShowBanners: Flow<Boolean> = limited(12)
    val dualPanelSupport: Flow<Boolean> = limited(13)

    /**
     * httpLogLevel, smartAddSeerrAction, appTheme, appColor and the two calendar values are
     * written as the constant's name.
     */
    val httpLogLevel: Flow<LoggerLevel> = preferenceFlow(0)
    val smartAddSeerrAction: Flow<SmartAddSeerrAction> = preferenceFlow(1)
    val calendarViewMode: Flow<CalendarViewMode> = preferenceFlow(2)
    val calendarContentFilter: Flow<ContentFilter> = preferenceFlow(3)
    val downloadClientSortBy: Flow<SortBy> = preferenceFlow(4)
    val downloadClientSortOrder: Flow<SortOrder> = preferenceFlow(5)
    val appTheme: Flow<AppTheme> = preferenceFlow(6)
    val appColor: Flow<AppColor> = preferenceFlow(7)

    /**
     * saveTabPreferences writes this value as JSON, and resetTabConfiguration removes the key.
     */
    val tabPreferences: Flow<TabPreferences> = screenMapped(10)
    val combineSeerrArrMedia: Flow<Boolean> = screenMapped(12)
    val bazarrDetailsIntegration: Flow<Boolean> = screenMapped(13)
    val tracearrDetailsIntegration: Flow<Boolean> = screenMapped(14)
    val calendarMonitorOnly: Flow<Boolean> = screenMapped(17)
    val calendarPremiersOnly: Flow<Boolean> = screenMapped(18)
    val calendarFinalesOnly: Flow<Boolean> = screenMapped(19)
    /**
     * saveDiscoverSectionPreferences writes this value as JSON, and
     * resetDiscoverSectionPreferences removes the key.
     */
    val discoverSectionPreferences: Flow<DiscoverSectionPreferences> = screenMapped(21)
    val isFirstLaunch: Flow<Boolean> = screenMapped(23)
    /** Whether the dashboard has yet to show its first-launch notice (markDashboardAsSeen clears it). */
    val isDashboardFirstLaunch: Flow<Boolean> = dataStore.data.map { it[DASHBOARD_FIRST_LAUNCH] ?: true }
    /**
     * setSeenLatestReleaseNotes, and the first call of setFirstLaunchCompleted, store the latest
     * build code in LAST_RELEASE_NOTES.
     */
    val shouldShowReleaseNotes: Flow<Boolean> = screenMapped(24)
    val useServiceNavLogos: Flow<Boolean> = screenMapped(25)
    val hideInstanceSwitcher: Flow<Boolean> = screenMapped(26)
    val useFloatingNavigationBar: Flow<Boolean> = screenMapped(27)
    val hideFloatingNavigationBarLabels: Flow<Boolean> = screenMapped(28)
    val overlayTabBackOpensDrawer: Flow<Boolean> = screenMapped(29)

    /** The calendar's stored filter: its view mode and kind of release, and the monitored, premiere and finale toggles. */
    @Suppress("UNCHECKED_CAST")
    fun observeCalendarFilterState(): Flow<CalendarFilterState> = combine(
        combine(
            calendarViewMode,
            calendarContentFilter,
            calendarMonitorOnly,
            DefaultPreferencesStoreObserveCalendarFilterState1(4, null, 0)
                as suspend (CalendarViewMode, ContentFilter, Boolean) -> Triple<CalendarViewMode, ContentFilter, Boolean>,
        ),
        calendarPremiersOnly,
        calendarFinalesOnly,
        DefaultPreferencesStoreObserveCalendarFilterState2(4, null)
            as suspend (Triple<CalendarViewMode, ContentFilter, Boolean>, Boolean, Boolean) -> CalendarFilterState,
    )

    /**
     * All five keys are written in one edit, so the file never holds half of a filter; the two
     * enums are stored by name.
     */
    suspend fun saveCalendarFilterState(filter: CalendarFilterState) {
        dataStore.edit {
            it[CALENDAR_VIEW_TYPE] = filter.viewMode.name
            it[CALENDAR_CONTENT_FILTER] = filter.contentFilter.name
            it[CALENDAR_MONITOR_ONLY] = filter.showMonitoredOnly
            it[CALENDAR_PREMIERS_ONLY] = filter.showPremiersOnly
            it[CALENDAR_FINALES_ONLY] = filter.showFinalesOnly
        }
    }

    /**
     * Sets LOCAL_NETWORK_PERMISSION_INFO_DISMISSED to true; calling it again only rewrites true.
     */
    suspend fun dismissLocalNetworkPermissionInfo() = edit(2)

    /**
     * CredentialMigrationUseCase calls this only after it has rewritten every instance row and
     * download-client row.
     */
    suspend fun setCredentialsMigrated() = edit(3)

    /**
     * Stores the latest build code only while IS_FIRST_LAUNCH is absent or true, then sets the key
     * to false, so a second call changes nothing.
     */
    suspend fun setFirstLaunchCompleted() = edit(5)

    suspend fun setLocalNetworkNoticeSeen() = edit(6)

    /**
     * Stores ReleaseNotes.latestUpdate.buildCode as an Int and overwrites any earlier code.
     */
    suspend fun setSeenLatestReleaseNotes() = edit(7)

    /**
     * Removes the stored sections instead of writing defaults, so the next read finds the key
     * absent.
     */
    fun resetDiscoverSectionPreferences() = launchEdit(8)

    fun resetTabConfiguration() = launchEdit(9)

    /**
     * Each toggle reads and flips the stored value inside one dataStore.edit, so two quick calls
     * flip it twice. An absent key first counts as a default; here absent means true, so the first
     * toggle stores false.
     */
    fun toggleBazarrDetailsIntegration() = launchEdit(10)

    /**
     * An absent key counts as false, so the first toggle stores true.
     */
    fun toggleCalendarFocusYesterday() = launchEdit(11)

    /**
     * An absent key counts as true, so the first toggle stores false.
     */
    fun toggleCombineSeerrArrMedia() = launchEdit(12)

    /**
     * An absent key counts as true here, while setDualPanelSupport writes the given value without
     * reading the current one.
     */
    fun toggleDualPanelSupport() = launchEdit(13)

    /**
     * An absent key counts as false, so the first toggle stores true.
     */
    fun toggleHideFloatingNavigationBarLabels() = launchEdit(14)

    /**
     * An absent key counts as false, so the first toggle stores true.
     */
    fun toggleHideInstanceSwitcher() = launchEdit(15)

    /**
     * An absent key counts as true, so the first toggle stores false.
     */
    fun toggleOverlayTabBackOpensDrawer() = launchEdit(16)

    /**
     * An absent key counts as true, so the first toggle stores false.
     */
    fun toggleSearchShowBanners() = launchEdit(17)

    /**
     * An absent key counts as false, so the first toggle stores true.
     */
    fun toggleStartWeekOnMonday() = launchEdit(18)

    /**
     * An absent key counts as true, so the first toggle stores false.
     */
    fun toggleTracearrDetailsIntegration() = launchEdit(19)

    /**
     * An absent key counts as true, so the first toggle stores false.
     */
    fun toggleUnifiedLibrarySearch() = launchEdit(20)

    /**
     * An absent key counts as false, so the first toggle stores true.
     */
    fun toggleUseColoredActivityCards() = launchEdit(21)

    /**
     * An absent key counts as false, so the first toggle stores true.
     */
    fun toggleUseColoredCalendarCards() = launchEdit(22)

    /**
     * An absent key counts as false, so the first toggle stores true.
     */
    fun toggleUseFloatingNavigationBar() = launchEdit(23)

    /**
     * An absent key counts as false, so the first toggle stores true.
     */
    fun toggleUseServiceNavLogos() = launchEdit(24)

    suspend fun setDualPanelSupport(enabled: Boolean) {
        dataStore.edit { it[DUAL_PANEL_SUPPORT] = enabled }
    }

    /**
     * Hands this store and the value to DefaultPreferencesStoreSetSwipeSensitivity1 and suspends
     * until that call returns; null is the single argument its invoke takes.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun setSwipeSensitivity(value: Float) {
        (DefaultPreferencesStoreSetSwipeSensitivity1(this, value, null, 0) as suspend (Any?) -> Unit)(null)
    }

    /**
     * Stores the card names joined by "~", so cards named A and B become "A~B".
     */
    suspend fun updateDashboardCardsOrder(cards: List<DashboardCards>) {
        dataStore.edit { it[DASHBOARD_CARDS_ORDER] = cards.joinToString("~") { card -> card.name } }
    }

    /**
     * Each type has its own key from infoCardKey, and the write is launched, not awaited.
     */
    fun setInfoCardVisibility(type: InstanceType, visible: Boolean) {
        scope.launch { dataStore.edit { it[infoCardKey(type)] = visible } }
    }

    /**
     * The theme is stored by name and written in scope, so this returns before the write commits.
     */
    fun updateAppTheme(theme: AppTheme) {
        scope.launch { dataStore.edit { it[APP_THEME] = theme.name } }
    }

    fun updateAppColor(color: AppColor) {
        scope.launch { dataStore.edit { it[APP_COLOR] = color.name } }
    }

    fun setHttpLogLevel(level: LoggerLevel) {
        scope.launch { dataStore.edit { it[HTTP_LOG_LEVEL] = level.name } }
    }

    fun setSmartAddSeerrAction(action: SmartAddSeerrAction) {
        scope.launch { dataStore.edit { it[SMART_ADD_SEERR_ACTION] = action.name } }
    }

    /**
     * Encoded with the default Json, not with the lenient instance that Converters uses.
     */
    fun saveTabPreferences(preferences: TabPreferences) {
        scope.launch { dataStore.edit { it[TAB_PREFERENCES] = Json.encodeToString(TabPreferences.serializer(), preferences) } }
    }

    /** Stores the tab order as the customization sheet and the tab manager leave it. */
    fun saveTabOrder(preferences: TabPreferences) = saveTabPreferences(preferences)

    fun saveDiscoverSectionPreferences(preferences: DiscoverSectionPreferences) {
        scope.launch {
            dataStore.edit { it[DISCOVER_SECTION_PREFERENCES] = Json.encodeToString(DiscoverSectionPreferences.serializer(), preferences) }
        }
    }
}
