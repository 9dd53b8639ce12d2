/*
 * Follows the selected tab's preferences: an Arr tab uses its instance id with a type-based
 * default sort, and a media server tab uses an offset negative key with title sort.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.compose.utils.SortBy
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Each tab switch cancels the old stream, and media server integration 3 reads key -10003.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun UnifiedLibraryViewModel.tabPreferencesFlow(tabs: Flow<UnifiedLibraryTabTarget>) =
    tabs.flatMapLatest { target ->
        when (target) {
            is UnifiedLibraryTabTarget.Arr -> instancePreferenceStoreRepository
                .getInstancePreferences(target.instance.id, SortBy.defaultFor(target.instance.type))
                .observePreferences()

            // Media server preferences are stored under a negative key so they don't clash with instance ids
            is UnifiedLibraryTabTarget.MediaServer -> instancePreferenceStoreRepository
                .getInstancePreferences(-10000L - target.integration.id, SortBy.Title)
                .observePreferences()
        }
    }
