package com.ixdavo.arrmatey.datastore

import com.ixdavo.arrmatey.compose.utils.SortBy

class InstancePreferenceStoreRepository(val dataStoreFactory: DataStoreFactory) {

    val dataStoreMap = mutableMapOf<Long, InstancePreferenceStore>()

    fun getInstancePreferences(id: Long, by: SortBy = SortBy.Title): InstancePreferenceStore {
        // Each id builds its store once; a later call's sort order never replaces the one it was
        // created with.
        return dataStoreMap.getOrPut(id) {
            InstancePreferenceStore(id, dataStoreFactory, by)
        }
    }

    // Media server stores live in a separate negative id range
    fun getMediaServerPreferences(id: Long, by: SortBy = SortBy.Title): InstancePreferenceStore {
        // Id 5 maps to key -10005.
        return getInstancePreferences(-10_000 - id, by)
    }
}
