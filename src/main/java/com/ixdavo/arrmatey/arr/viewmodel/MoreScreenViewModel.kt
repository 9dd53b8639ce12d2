/*
 * Exposes, as eager StateFlows, the stored instances, download clients, webpages and Wol devices,
 * flags derived from which instance types exist, and the app-wide preferences the settings screens
 * show. Setters write through DefaultPreferencesStore. For flags the store can only toggle, a set
 * first compares the wanted value with the state's current value. Connection tests run as status
 * flows collected into testingStatus. The customization sheet follows one chosen library instance
 * to its own preferences store.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.DiscoverSectionPreferences
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.downloadclient.usecase.TestDownloadClientConnectionUseCase
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.TestInstanceConnectionUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateAllPreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstancePreferencesUseCase
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.SmartAddSeerrAction
import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import com.ixdavo.arrmatey.wol.model.WolDevice
import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The More tab and its settings screens: the configured services with their connection status,
 * the app-wide preferences and the per-instance look of the library.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MoreScreenViewModel(
    instanceRepository: InstanceRepository,
    downloadClientRepository: DownloadClientRepository,
    customWebpageRepository: CustomWebpageRepository,
    wolDeviceRepository: WolDeviceRepository,
    private val testInstanceConnectionUseCase: TestInstanceConnectionUseCase,
    private val testDownloadClientConnectionUseCase: TestDownloadClientConnectionUseCase,
    defaultPreferencesStore: DefaultPreferencesStore,
    private val instancePreferenceStoreRepository: InstancePreferenceStoreRepository,
    private val updateInstancePreferencesUseCase: UpdateInstancePreferencesUseCase,
    @Suppress("unused") private val updateAllPreferencesUseCase: UpdateAllPreferencesUseCase,
) : ViewModel() {

    /** A change the settings screens hand in. */
    sealed interface Action {
        /**
         * Pairs a typed DataStore key with a value of the same type, so any preference can be
         * written without a dedicated setter.
         */
        data class SaveToPreferences<T>(val key: Preferences.Key<T>, val value: T) : Action
    }

    /**
     * The same store backs every preference flow below and the generic save.
     */
    val preferencesStore: DefaultPreferencesStore = defaultPreferencesStore

    /**
     * Eager sharing starts collecting when the view model is built and keeps going until
     * viewModelScope ends, so .value stays current without any subscriber. Until the source emits,
     * .value is the initial value given here.
     */
    private fun <T> Flow<T>.state(initial: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.Eagerly, initial)

    /**
     * The lists start empty until the repositories emit.
     */
    val instances: StateFlow<List<Instance>> = instanceRepository.allInstances.state(emptyList())
    val downloadClients: StateFlow<List<DownloadClient>> =
        downloadClientRepository.observeAllDownloadClients().state(emptyList())
    val customWebpages: StateFlow<List<CustomWebpage>> = customWebpageRepository.allWebpages.state(emptyList())
    val wolDevices: StateFlow<List<WolDevice>> = wolDeviceRepository.allWolDevices.state(emptyList())

    /** Connection status by instance id, and by download client id + 100000. */
    internal val _testingStatus = MutableStateFlow<Map<Long, OperationStatus>>(emptyMap())
    val testingStatus: StateFlow<Map<Long, OperationStatus>> = _testingStatus.asStateFlow()

    /** The library managers among [instances], through the shared map collector's branch 0. */
    @Suppress("UNCHECKED_CAST")
    val arrInstances: StateFlow<List<Instance>> = flow<List<Instance>> {
        // The unchecked cast lets the typed flow builder be passed where an untyped collector is
        // expected; whatever it emits must be a list of instances, or readers of arrInstances fail
        // at runtime.
        instances.collect(MoreScreenViewModelMapCollector(this as FlowCollector<Any?>, 0))
    }.state(emptyList())

    /**
     * True only when every given type has at least one stored instance. For example,
     * hasType(Bazarr) turns true as soon as one Bazarr instance exists.
     */
    private fun hasType(vararg types: InstanceType): StateFlow<Boolean> =
        instances.map { all -> types.all { type -> all.any { it.type == type } } }.state(false)

    /**
     * Needs a Seerr instance and, independently, at least one instance whose type is among
     * InstanceType.arrs().
     */
    val hasSeerrAndArr: StateFlow<Boolean> =
        instances.map { all -> all.any { it.type == InstanceType.Seerr } && all.any { it.type in InstanceType.arrs() } }
            .state(false)
    val hasBazarr: StateFlow<Boolean> = hasType(InstanceType.Bazarr)
    val hasTracearr: StateFlow<Boolean> = hasType(InstanceType.Tracearr)

    val appTheme: StateFlow<AppTheme?> = preferencesStore.appTheme.state(null)
    val appColor: StateFlow<AppColor?> = preferencesStore.appColor.state(null)
    /**
     * Before the store emits, the first declared action is shown.
     */
    val smartAddSeerrAction: StateFlow<SmartAddSeerrAction> =
        preferencesStore.smartAddSeerrAction.state(SmartAddSeerrAction.entries.first())
    /**
     * These initial values only show until the store's first emission; they are never written
     * back.
     */
    val combineSeerrArrMedia: StateFlow<Boolean> = preferencesStore.combineSeerrArrMedia.state(true)
    val bazarrDetailsIntegration: StateFlow<Boolean> = preferencesStore.bazarrDetailsIntegration.state(true)
    val tracearrDetailsIntegration: StateFlow<Boolean> = preferencesStore.tracearrDetailsIntegration.state(true)
    val useServiceNavLogos: StateFlow<Boolean> = preferencesStore.useServiceNavLogos.state(false)
    val useFloatingNavigationBar: StateFlow<Boolean> = preferencesStore.useFloatingNavigationBar.state(false)
    val useColoredActivityCards: StateFlow<Boolean> = preferencesStore.useColoredActivityCards.state(false)
    val useColoredCalendarCards: StateFlow<Boolean> = preferencesStore.useColoredCalendarCards.state(false)
    val startOfWeekMonday: StateFlow<Boolean> = preferencesStore.startOfWeekMonday.state(false)
    val calendarFocusYesterday: StateFlow<Boolean> = preferencesStore.calendarFocusYesterday.state(false)
    val hideInstanceSwitcher: StateFlow<Boolean> = preferencesStore.hideInstanceSwitcher.state(false)
    val overlayTabBackOpensDrawer: StateFlow<Boolean> = preferencesStore.overlayTabBackOpensDrawer.state(true)
    val dualPanelSupport: StateFlow<Boolean> = preferencesStore.dualPanelSupport.state(false)
    val searchShowBanners: StateFlow<Boolean> = preferencesStore.searchShowBanners.state(false)
    val unifiedLibrarySearchAllInstances: StateFlow<Boolean> =
        preferencesStore.unifiedLibrarySearchAllInstances.state(false)
    val discoverSectionPreferences: StateFlow<DiscoverSectionPreferences> =
        preferencesStore.discoverSectionPreferences.state(DiscoverSectionPreferences())
    val swipeSensitivity: StateFlow<Float> = preferencesStore.swipeSensitivity.state(1f)

    /** The instance whose library look the customization sheet edits; none set means the first. */
    internal val _selectedCustomizationInstanceId = MutableStateFlow<Long?>(null)

    /**
     * Falls back to the first library manager when no id is set or the chosen one is gone, for
     * example after it is deleted; null when there are none.
     */
    val selectedCustomizationInstance: StateFlow<Instance?> =
        combine(arrInstances, _selectedCustomizationInstanceId) { all, id ->
            all.firstOrNull { it.id == id } ?: all.firstOrNull()
        }.state(null)

    /**
     * flatMapLatest drops the previous instance's preferences flow when the selection changes;
     * with no instance the defaults are shown.
     */
    val selectedCustomizationPreferences: StateFlow<InstancePreferences> =
        selectedCustomizationInstance.flatMapLatest { instance ->
            if (instance == null) flowOf(InstancePreferences())
            else instancePreferenceStoreRepository.getInstancePreferences(instance.id).observePreferences()
        }.state(InstancePreferences())

    init {
        // Two separate coroutines, so neither observation waits on the other.
        viewModelScope.launch { observeInstances() }
        viewModelScope.launch { observeDownloadClients() }
    }

    /** Tests the instance's connection; the statuses go to [testingStatus] under its id. */
    internal suspend fun testInstance(id: Long) {
        // InProgress is emitted first, then one further status; a Loading result from the test
        // also maps to InProgress.
        flow {
            emit(OperationStatus.InProgress)
            val manager = testInstanceConnectionUseCase.instanceManager
            manager.get()
            // The manager builds the repository of the instance as stored (none for a disabled one) when
            // it sees the change, which may be after this test starts.
            val stored = manager.instanceRepository.allInstances.first().firstOrNull { it.id == id && it.enabled }
            // Waits until the manager's map holds, under this id, a repository built from the same
            // stored instance. For a disabled or missing instance stored is null, so this resumes
            // once the map has nothing under the id, and repository is null.
            val repository = manager.instanceRepositories.first { it[id]?.instance == stored }[id]
            if (repository == null) {
                emit(OperationStatus.Error(message = "Instance not found"))
                return@flow
            }
            // The service's message is used when present, else a fixed text; code and cause are
            // kept.
            when (val result = repository.testConnection()) {
                is NetworkResult.Success -> emit(OperationStatus.Success())
                is NetworkResult.Error ->
                    emit(OperationStatus.Error(result.code, result.message ?: "Connection test failed", result.cause))
                is NetworkResult.Loading -> emit(OperationStatus.InProgress)
            }
        }.collect(InstanceStatusCollector(this, id))
    }

    /** Tests the download client's connection; the statuses go to [testingStatus] under id + 100000. */
    internal suspend fun testClient(id: Long) {
        // Like testInstance, this suspends until the status flow completes.
        testDownloadClientConnectionUseCase(id, false).collect(ClientStatusCollector(this, id))
    }

    /**
     * The when covers the sealed interface, so a new action type must get a branch here.
     */
    fun onAction(action: Action) {
        when (action) {
            is Action.SaveToPreferences<*> -> save(action)
        }
    }

    /**
     * The generic parameter keeps key and value the same type for the DataStore edit, which the
     * star-projected action alone does not allow. The write is launched in the store's scope, not
     * viewModelScope.
     */
    private fun <T> save(action: Action.SaveToPreferences<T>) {
        preferencesStore.scope.launch {
            preferencesStore.dataStore.edit { it[action.key] = action.value }
        }
    }

    /**
     * Theme and color have direct setters in the store, unlike most flags below.
     */
    fun setAppTheme(theme: AppTheme) = preferencesStore.updateAppTheme(theme)

    fun setAppColor(color: AppColor) = preferencesStore.updateAppColor(color)

    /** Flips the stored flag through [toggle] when it differs from [value]. */
    private fun setFlag(current: StateFlow<Boolean>, value: Boolean, toggle: () -> Unit) {
        // setFlag does nothing when the state already shows value. Before the store's first
        // emission the comparison is against the initial value given to state().
        if (current.value != value) toggle()
    }

    fun toggleUseServiceNavLogos() = preferencesStore.toggleUseServiceNavLogos()

    /**
     * Passing the value already shown leaves the store untouched.
     */
    fun setUseServiceNavLogos(value: Boolean) = setFlag(useServiceNavLogos, value, preferencesStore::toggleUseServiceNavLogos)

    /**
     * Another name for setUseServiceNavLogos; toggleServiceIconsEnabled below likewise toggles the
     * same flag.
     */
    fun setServiceIconsEnabled(value: Boolean) = setUseServiceNavLogos(value)

    fun toggleServiceIconsEnabled() = toggleUseServiceNavLogos()

    fun setUseFloatingNavigationBar(value: Boolean) =
        setFlag(useFloatingNavigationBar, value, preferencesStore::toggleUseFloatingNavigationBar)

    fun setInstanceSwitcherEnabled(value: Boolean) =
        setFlag(hideInstanceSwitcher, value, preferencesStore::toggleHideInstanceSwitcher)

    fun toggleInstanceSwitcherEnabled() = preferencesStore.toggleHideInstanceSwitcher()

    fun setOverlayTabBackOpensDrawer(value: Boolean) =
        setFlag(overlayTabBackOpensDrawer, value, preferencesStore::toggleOverlayTabBackOpensDrawer)

    fun toggleOverlayTabBackOpensDrawer() = preferencesStore.toggleOverlayTabBackOpensDrawer()

    fun setUnifiedLibrarySearch(value: Boolean) =
        setFlag(unifiedLibrarySearchAllInstances, value, preferencesStore::toggleUnifiedLibrarySearch)

    fun toggleUnifiedLibrarySearch() = preferencesStore.toggleUnifiedLibrarySearch()

    fun setStartWeekOnMonday(value: Boolean) =
        setFlag(startOfWeekMonday, value, preferencesStore::toggleStartWeekOnMonday)

    fun toggleStartWeekOnMonday() = preferencesStore.toggleStartWeekOnMonday()

    fun setCalendarFocusYesterday(value: Boolean) =
        setFlag(calendarFocusYesterday, value, preferencesStore::toggleCalendarFocusYesterday)

    fun toggleCalendarFocusYesterday() = preferencesStore.toggleCalendarFocusYesterday()

    /**
     * Dual panel support and swipe sensitivity have direct suspend setters, so no comparison with
     * the current value is made.
     */
    fun setDualPanelSupport(value: Boolean) {
        viewModelScope.launch { preferencesStore.setDualPanelSupport(value) }
    }

    fun toggleDualPanelSupport() = preferencesStore.toggleDualPanelSupport()

    /**
     * The value is handed to the store as given; no range is applied here.
     */
    fun setSwipeSensitivity(value: Float) {
        viewModelScope.launch { preferencesStore.setSwipeSensitivity(value) }
    }

    fun toggleUseColoredActivityCards() = preferencesStore.toggleUseColoredActivityCards()

    fun toggleUseColoredCalendarCards() = preferencesStore.toggleUseColoredCalendarCards()

    fun toggleSearchShowBanners() = preferencesStore.toggleSearchShowBanners()

    /** Moves [section] between the visible and the hidden discover sections. */
    fun toggleDiscoverSectionVisibility(section: DiscoverCategory) {
        // Works on the cached state, which before the store emits is the default
        // DiscoverSectionPreferences.
        val current = discoverSectionPreferences.value
        // A visible section moves to hidden. Any other section, even one in neither list, is added
        // to visible and removed from hidden. With A and B visible and C hidden, toggling B leaves
        // A visible and C and B hidden; toggling C then makes A and C visible and leaves B hidden.
        preferencesStore.saveDiscoverSectionPreferences(
            if (section in current.visibleCategories) {
                current.copy(
                    visibleCategories = current.visibleCategories - section,
                    hiddenCategories = current.hiddenCategories + section,
                )
            } else {
                current.copy(
                    visibleCategories = current.visibleCategories + section,
                    hiddenCategories = current.hiddenCategories - section,
                )
            }
        )
    }

    fun resetDiscoverSectionPreferences() = preferencesStore.resetDiscoverSectionPreferences()

    fun selectCustomizationInstance(instance: Instance) {
        // Re-runs selectedCustomizationInstance; an id that is not among the library managers
        // falls back to the first.
        _selectedCustomizationInstanceId.value = instance.id
    }

    /** Stores [preferences] for the instance the customization sheet edits. */
    fun saveCustomizationPreferences(preferences: InstancePreferences) {
        // With no library manager to customize, nothing is saved.
        val instance = selectedCustomizationInstance.value ?: return
        viewModelScope.launch {
            // The save runs in viewModelScope, so the launched coroutine is cancelled along with
            // that scope.
            updateInstancePreferencesUseCase.instancePreferencesStoreRepository
                .getInstancePreferences(instance.id)
                .savePreferences(preferences)
        }
    }
}
