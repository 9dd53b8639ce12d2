package com.ixdavo.arrmatey.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.ixdavo.arrmatey.arr.state.CalendarViewMode
import com.ixdavo.arrmatey.arr.state.ContentFilter
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModelMapCollector
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.model.SmartAddSeerrAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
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

    @Suppress("UNCHECKED_CAST")
    private fun <T> mapped(classId: Byte): Flow<T> = flow {
        dataStore.data.collect(MoreScreenViewModelMapCollector(this as FlowCollector<Any?>, this@DefaultPreferencesStore, classId))
    }

    @Suppress("UNCHECKED_CAST")
    internal suspend fun edit(classId: Byte) {
        dataStore.edit(DefaultPreferencesStoreEdit(2, null, classId) as suspend (MutablePreferences) -> Unit)
    }

    private fun launchEdit(classId: Byte) {
        scope.launch { edit(classId) }
    }

    val tabPreferences: Flow<TabPreferences> = mapped(10)
    val smartAddSeerrAction: Flow<SmartAddSeerrAction> = mapped(11)
    val combineSeerrArrMedia: Flow<Boolean> = mapped(12)
    val bazarrDetailsIntegration: Flow<Boolean> = mapped(13)
    val tracearrDetailsIntegration: Flow<Boolean> = mapped(14)
    val calendarViewMode: Flow<CalendarViewMode> = mapped(15)
    val calendarContentFilter: Flow<ContentFilter> = mapped(16)
    val calendarMonitorOnly: Flow<Boolean> = mapped(17)
    val calendarPremiersOnly: Flow<Boolean> = mapped(18)
    val calendarFinalesOnly: Flow<Boolean> = mapped(19)
    val downloadClientSortBy: Flow<SortBy> = mapped(20)
    val discoverSectionPreferences: Flow<DiscoverSectionPreferences> = mapped(21)
    val downloadClientSortOrder: Flow<SortOrder> = mapped(22)
    val isFirstLaunch: Flow<Boolean> = mapped(23)
    val shouldShowReleaseNotes: Flow<Boolean> = mapped(24)
    val useServiceNavLogos: Flow<Boolean> = mapped(25)
    val hideInstanceSwitcher: Flow<Boolean> = mapped(26)
    val useFloatingNavigationBar: Flow<Boolean> = mapped(27)
    val hideFloatingNavigationBarLabels: Flow<Boolean> = mapped(28)
    val overlayTabBackOpensDrawer: Flow<Boolean> = mapped(29)

    suspend fun dismissLocalNetworkPermissionInfo() = edit(2)

    suspend fun setCredentialsMigrated() = edit(3)

    suspend fun setFirstLaunchCompleted() = edit(5)

    suspend fun setLocalNetworkNoticeSeen() = edit(6)

    suspend fun setSeenLatestReleaseNotes() = edit(7)

    fun resetDiscoverSectionPreferences() = launchEdit(8)

    fun resetTabConfiguration() = launchEdit(9)

    fun toggleBazarrDetailsIntegration() = launchEdit(10)

    fun toggleCalendarFocusYesterday() = launchEdit(11)

    fun toggleCombineSeerrArrMedia() = launchEdit(12)

    fun toggleDualPanelSupport() = launchEdit(13)

    fun toggleHideFloatingNavigationBarLabels() = launchEdit(14)

    fun toggleHideInstanceSwitcher() = launchEdit(15)

    fun toggleOverlayTabBackOpensDrawer() = launchEdit(16)

    fun toggleSearchShowBanners() = launchEdit(17)

    fun toggleStartWeekOnMonday() = launchEdit(18)

    fun toggleTracearrDetailsIntegration() = launchEdit(19)

    fun toggleUnifiedLibrarySearch() = launchEdit(20)

    fun toggleUseColoredActivityCards() = launchEdit(21)

    fun toggleUseColoredCalendarCards() = launchEdit(22)

    fun toggleUseFloatingNavigationBar() = launchEdit(23)

    fun toggleUseServiceNavLogos() = launchEdit(24)

    suspend fun setDualPanelSupport(enabled: Boolean) {
        dataStore.edit { it[DUAL_PANEL_SUPPORT] = enabled }
    }

    suspend fun setSwipeSensitivity(value: Float) {
        dataStore.edit { SwipeSensitivityEdit(value)(it) }
    }

    fun setSmartAddSeerrAction(action: SmartAddSeerrAction) {
        scope.launch { dataStore.edit { it[SMART_ADD_SEERR_ACTION] = action.name } }
    }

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
