/*
 * Maps each upstream value to the single derived value a downstream collector needs, picking one
 * of thirty branches by the classId fixed at construction. emit casts the incoming value to the
 * type its branch expects, computes a result such as a filtered list, an id-to-set map, a decoded
 * enum with fallback or a normalized preferences object, and forwards exactly one value to the
 * wrapped collector. No state changes after construction, so each emission is handled
 * independently. A value whose runtime type does not match the branch fails the cast with a
 * ClassCastException before anything is emitted.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.datastore.preferences.core.MutablePreferences
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.state.CalendarViewMode
import com.ixdavo.arrmatey.arr.state.ContentFilter
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.datastore.AndroidPreferencesStore
import com.ixdavo.arrmatey.datastore.CALENDAR_CONTENT_FILTER
import com.ixdavo.arrmatey.datastore.CALENDAR_FINALES_ONLY
import com.ixdavo.arrmatey.datastore.CALENDAR_MONITOR_ONLY
import com.ixdavo.arrmatey.datastore.CALENDAR_PREMIERS_ONLY
import com.ixdavo.arrmatey.datastore.CALENDAR_VIEW_TYPE
import com.ixdavo.arrmatey.datastore.BAZARR_DETAILS_INTEGRATION
import com.ixdavo.arrmatey.datastore.COMBINE_SEERR_ARR_MEDIA
import com.ixdavo.arrmatey.datastore.DISCOVER_SECTION_PREFERENCES
import com.ixdavo.arrmatey.datastore.DOWNLOAD_CLIENT_SORT_BY
import com.ixdavo.arrmatey.datastore.DOWNLOAD_CLIENT_SORT_ORDER
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.DiscoverSectionPreferences
import com.ixdavo.arrmatey.datastore.DiscoverSectionPreferencesSerializer
import com.ixdavo.arrmatey.datastore.HIDE_FLOATING_NAVIGATION_BAR_LABELS
import com.ixdavo.arrmatey.datastore.HIDE_INSTANCE_SWITCHER
import com.ixdavo.arrmatey.datastore.IS_FIRST_LAUNCH
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.datastore.LAST_RELEASE_NOTES
import com.ixdavo.arrmatey.datastore.OVERLAY_TAB_BACK_OPENS_DRAWER
import com.ixdavo.arrmatey.datastore.PreferenceDefaults
import com.ixdavo.arrmatey.datastore.SMART_ADD_SEERR_ACTION
import com.ixdavo.arrmatey.datastore.TAB_PREFERENCES
import com.ixdavo.arrmatey.datastore.TRACEARR_DETAILS_INTEGRATION
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.datastore.TabPreferencesSerializer
import com.ixdavo.arrmatey.datastore.USE_FLOATING_NAVIGATION_BAR
import com.ixdavo.arrmatey.datastore.USE_SERVICE_NAV_LOGOS
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.features.ReleaseNotes
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.model.SmartAddSeerrAction
import com.ixdavo.arrmatey.ui.theme.ViewType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/** Collector de [Flow.map] con transformación especializada según [classId]. */
class MoreScreenViewModelMapCollector : FlowCollector<Any?> {
    /**
     * Downstream collector that receives every transformed value, in the order emit is called.
     */
    val collector: FlowCollector<Any?>
    /**
     * Chooses the branch in emit; values 0 to 28 have their own branch, and any other value falls
     * through to the else branch.
     */
    val classId: Byte

    public constructor(collector: FlowCollector<Any?>, classId: Byte) {
        this.collector = collector
        this.classId = classId
    }

    public constructor(collector: FlowCollector<Any?>, store: DefaultPreferencesStore, classId: Byte) {
        this.collector = collector
                this.classId = classId
    }

    override suspend fun emit(value: Any?) {
        when (classId) {
            0.toByte() -> {
                // Keeps only instances whose type is in InstanceType.arrs(), preserving input
                // order.
                val values = value as List<Instance>
                val result = values.filter { InstanceType.arrs().contains(it.type) }
                collector.emit(result)
            }

            1.toByte() -> {
                val values = value as List<QueueItem>
                // Groups queue items by instance and keeps the distinct non-null media ids per
                // instance. Items with a null instanceId are dropped. Example: (1, m5), (1, m5),
                // (1, null), (null, m7) gives {1: {m5}}.
                val result = values.groupBy({ it.instanceId }, { it }).mapNotNull { (instanceId, items) ->
                            instanceId?.let { id ->
                                id to items.mapNotNull { it.mediaId }.toSet()
                            }
                        }.toMap()
                collector.emit(result)
            }

            2.toByte() -> {
                val values = value as List<MediaServerIntegration>
                // Only enabled integrations pass through; an empty input emits an empty list.
                val result = values.filter { it.enabled }
                collector.emit(result)
            }

            3.toByte() -> {
                val values = value as InstancePreferences
                // This branch and the two after it each forward one field of the same
                // InstancePreferences snapshot.
                val result = values.viewType
                collector.emit(result)
            }

            4.toByte() -> {
                val values = value as InstancePreferences
                val result = values.sortBy
                collector.emit(result)
            }

            5.toByte() -> {
                val values = value as InstancePreferences
                val result = values.sortOrder
                collector.emit(result)
            }

            6.toByte() -> {
                val values = value as Map<*, *>
                // Emits the keys whose value is an ArrLibrary.Error. Null values are not Error, so
                // they are left out, and a non-null value that is not ArrLibrary fails the cast.
                val result = values.filterValues { (it as ArrLibrary?) is ArrLibrary.Error }.keys
                collector.emit(result)
            }

            7.toByte() -> {
                val values = value as BazarrInstanceRepository?
                val result = values != null
                collector.emit(result)
            }

            8.toByte() -> {
                val values = value as MutablePreferences
                // Splits the stored comma-separated order and drops empty pieces, so "a,,b" gives
                // [a, b]. A missing key or an empty string gives an empty list.
                val result = values[AndroidPreferencesStore.KEY_SHORTCUTS_ORDER]
                    ?.split(",")
                    ?.filter { it.isNotEmpty() } ?: emptyList()
                collector.emit(result)
            }

            9.toByte() -> {
                val values = value as MutablePreferences
                // A missing key yields an empty set instead of null.
                val result = values[AndroidPreferencesStore.KEY_SHORTCUTS_DISABLED] ?: emptySet()
                collector.emit(result)
            }

            10.toByte() -> {
                val values = value as MutablePreferences
                val jsonString = values[TAB_PREFERENCES]
                val result = if (jsonString != null) {
                    try {
                        // Parses to a generic element first so the shape can be inspected. If the
                        // text is not a JSON object, jsonObject throws and the catch below returns
                        // defaults.
                        val jsonObj = Json.decodeFromString(JsonElement.serializer(), jsonString).jsonObject

                        // When orderedVisibleKeys is present the string is decoded directly.
                        // Otherwise keys are rebuilt from the bottomTabItems and hiddenTabs
                        // arrays.
                        if (jsonObj.containsKey("orderedVisibleKeys")) {
                            Json.decodeFromString(TabPreferences.serializer(), jsonString)
                        } else {
                            // Elements for which extractKey returns null are skipped, and a
                            // missing array counts as empty.
                            val keysVisibles = jsonObj["bottomTabItems"]?.jsonArray?.mapNotNull { element ->
                                TabPreferencesSerializer.extractKey(element)
                            } ?: emptyList()

                            val keysOcultos = jsonObj["hiddenTabs"]?.jsonArray?.mapNotNull { element ->
                                TabPreferencesSerializer.extractKey(element)
                            } ?: emptyList()

                            val todasLasKeys = TabItem.Standard.entries.map { it.key }
                            val keysConocidas = (keysVisibles + keysOcultos).toSet()
                            // Finds standard tab keys that neither list mentions and whose key,
                            // with "standard_" removed, equals some entry name. Such keys are
                            // later added to the hidden list instead of being lost.
                            val keysHuerfanas = todasLasKeys.filter { key ->
                                val baseName = key.replace("standard_", "")
                                val isStillValid = TabItem.Standard.entries.any { it.name == baseName }
                                !keysConocidas.contains(key) && isStillValid
                            }

                            // Nothing visible, hidden or left over means there is nothing to keep,
                            // so plain defaults are used.
                            if (keysVisibles.isEmpty() && keysOcultos.isEmpty() && keysHuerfanas.isEmpty()) {
                                TabPreferences()
                            } else {
                                // An empty visible list is replaced by five fixed standard tabs so
                                // the bar is never empty.
                                val keysVisiblesFinales = keysVisibles.ifEmpty {
                                    listOf(TabItem.Standard.DASHBOARD, TabItem.Standard.LIBRARY, TabItem.Standard.DISCOVER, TabItem.Standard.ACTIVITY, TabItem.Standard.CALENDAR).map { it.key }
                                }
                                // Hidden keys exclude anything now visible, so no key appears in
                                // both lists. Example: hidden [A] with visible defaults that
                                // include A gives hidden [].
                                val keysOcultosFinales = (keysOcultos + keysHuerfanas).filter { it !in keysVisiblesFinales }

                                TabPreferences(
                                    orderedHiddenKeys = keysOcultosFinales,
                                    orderedVisibleKeys = keysVisiblesFinales
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any parse or decode failure falls back to default tab preferences rather
                        // than failing the flow.
                        TabPreferences()
                    }
                } else {
                    TabPreferences()
                }
                collector.emit(result)
            }

            11.toByte() -> {
                val values = value as MutablePreferences
                // valueOf throws for names not in the enum. runCatching turns that into null, so
                // unknown or renamed values fall back to the default, as does a missing key.
                val result = values[SMART_ADD_SEERR_ACTION]
                    ?.let { stored -> runCatching { SmartAddSeerrAction.valueOf(stored) }.getOrNull() }
                    ?: PreferenceDefaults.SMART_ADD_SEERR_ACTION
                collector.emit(result)
            }

            12.toByte() -> {
                val values = value as MutablePreferences
                // This boolean and the next two read as true when the key has never been written.
                val result = values[COMBINE_SEERR_ARR_MEDIA] ?: true
                collector.emit(result)
            }

            13.toByte() -> {
                val values = value as MutablePreferences
                val result = values[BAZARR_DETAILS_INTEGRATION] ?: true
                collector.emit(result)
            }

            14.toByte() -> {
                val values = value as MutablePreferences
                val result = values[TRACEARR_DETAILS_INTEGRATION] ?: true
                collector.emit(result)
            }

            15.toByte() -> {
                val values = value as MutablePreferences
                // Same decode-with-fallback pattern as above: a missing key or an unknown name
                // yields the default view mode.
                val result = values[CALENDAR_VIEW_TYPE]
                    ?.let { stored -> runCatching { CalendarViewMode.valueOf(stored) }.getOrNull() }
                    ?: PreferenceDefaults.CALENDAR_VIEW_MODE
                collector.emit(result)
            }

            16.toByte() -> {
                val values = value as MutablePreferences
                // An unknown stored filter name falls back to the default content filter.
                val result = values[CALENDAR_CONTENT_FILTER]
                    ?.let { stored -> runCatching { ContentFilter.valueOf(stored) }.getOrNull() }
                    ?: PreferenceDefaults.CALENDAR_CONTENT_FILTER
                collector.emit(result)
            }

            17.toByte() -> {
                val values = value as MutablePreferences
                // This calendar flag and the next two default to false when unset.
                val result = values[CALENDAR_MONITOR_ONLY] ?: false
                collector.emit(result)
            }

            18.toByte() -> {
                val values = value as MutablePreferences
                val result = values[CALENDAR_PREMIERS_ONLY] ?: false
                collector.emit(result)
            }

            19.toByte() -> {
                val values = value as MutablePreferences
                val result = values[CALENDAR_FINALES_ONLY] ?: false
                collector.emit(result)
            }

            20.toByte() -> {
                val values = value as MutablePreferences
                // Unknown or missing sort fields fall back to the default sort.
                val result = values[DOWNLOAD_CLIENT_SORT_BY]
                    ?.let { stored -> runCatching { SortBy.valueOf(stored) }.getOrNull() }
                    ?: PreferenceDefaults.DOWNLOAD_CLIENT_SORT_BY
                collector.emit(result)
            }

            21.toByte() -> {
                val values = value as MutablePreferences
                val jsonString = values[DISCOVER_SECTION_PREFERENCES]
                val current = if (jsonString != null) {
                    try {
                        // Uses the serializer's own Json configuration to decode the stored
                        // section preferences.
                        val parsedJson = DiscoverSectionPreferencesSerializer.decodeJson.decodeFromString(DiscoverSectionPreferences.serializer(), jsonString)
                        val allCategories = DiscoverCategory.entries.toList()
                        val storedVisibles = parsedJson.visibleCategories
                        val storedHidden = parsedJson.hiddenCategories
                        val storedHideInLibraryContent = parsedJson.hideInLibraryContent
                        val allKnownIds = (storedVisibles + storedHidden).toSet()
                        // Categories in neither stored list are treated as new and appended to the
                        // visible ones. Example: entries A, B, C with visible [A] and hidden [B]
                        // gives visible [A, C] and hidden [B].
                        val trueNewCategories = allCategories.filter { it !in allKnownIds }
                        val consideredVisibles = storedVisibles.filter { it in allCategories }
                        val validVisibles = consideredVisibles + trueNewCategories
                        // Hidden entries that are no longer categories, or that are already
                        // visible, are dropped, so no category is listed twice.
                        val consideredHiddens = storedHidden.filter { it in allCategories && it !in validVisibles }
                        if (validVisibles.isEmpty() && consideredHiddens.isNotEmpty()) {
                            // If everything is hidden, the first hidden category is promoted so at
                            // least one stays visible. Example: hidden [A, B, C] gives visible [A]
                            // and hidden [B, C].
                            DiscoverSectionPreferences(consideredHiddens.take(1), consideredHiddens.drop(1), storedHideInLibraryContent)
                        } else if (validVisibles.isEmpty()) {
                            // With nothing visible and nothing hidden, every category is shown.
                            // The stored hideInLibraryContent flag is kept in every branch.
                            DiscoverSectionPreferences(DiscoverCategory.entries.toList(), emptyList(), storedHideInLibraryContent)
                        } else {
                            DiscoverSectionPreferences(validVisibles, consideredHiddens, storedHideInLibraryContent)
                        }
                    } catch (e: Exception) {
                        // Malformed JSON or a missing key yields default section preferences.
                        DiscoverSectionPreferences()
                    }
                } else {
                    DiscoverSectionPreferences()
                }
                collector.emit(current)
            }

            22.toByte() -> {
                val values = value as MutablePreferences
                // Unknown or missing sort order names fall back to the default order.
                val result = values[DOWNLOAD_CLIENT_SORT_ORDER]
                    ?.let { stored -> runCatching { SortOrder.valueOf(stored) }.getOrNull() }
                    ?: PreferenceDefaults.DOWNLOAD_CLIENT_SORT_ORDER
                collector.emit(result)
            }

            23.toByte() -> {
                val values = value as MutablePreferences
                // An unset key counts as a first launch.
                val result = values[IS_FIRST_LAUNCH] ?: true
                collector.emit(result)
            }

            24.toByte() -> {
                val values = value as MutablePreferences
                // Release notes are never flagged on a first launch, whether the key is absent or
                // true.
                val result = if (values[IS_FIRST_LAUNCH] ?: true) {
                    false
                } else {
                    // A build code that was never stored is -1, so any real build code is newer.
                    // Example: a stored 41 against a latest build code of 42 emits true, while 42
                    // emits false.
                    val lastSeenBuild = values[LAST_RELEASE_NOTES] ?: -1
                    lastSeenBuild < ReleaseNotes.latestUpdate.buildCode
                }
                collector.emit(result)
            }

            25.toByte() -> {
                val values = value as MutablePreferences
                // This flag and the three below default to false when the key is missing.
                val result = values[USE_SERVICE_NAV_LOGOS] ?: false
                collector.emit(result)
            }

            26.toByte() -> {
                val values = value as MutablePreferences
                val result = values[HIDE_INSTANCE_SWITCHER] ?: false
                collector.emit(result)
            }

            27.toByte() -> {
                val values = value as MutablePreferences
                val result = values[USE_FLOATING_NAVIGATION_BAR] ?: false
                collector.emit(result)
            }

            28.toByte() -> {
                val values = value as MutablePreferences
                val result = values[HIDE_FLOATING_NAVIGATION_BAR_LABELS] ?: false
                collector.emit(result)
            }

            else -> {
                // Every classId without its own branch reads this flag, which defaults to true
                // when unset.
                val values = value as MutablePreferences
                val result = values[OVERLAY_TAB_BACK_OPENS_DRAWER] ?: true
                collector.emit(result)
            }
        }
    }
}
