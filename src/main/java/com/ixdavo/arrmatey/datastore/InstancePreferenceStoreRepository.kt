package com.ixdavo.arrmatey.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.instances.model.InstanceKind
import kotlinx.coroutines.flow.Flow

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

    /** The store of an instance ([InstanceKind.ARR]) or of a media server. */
    fun storeFor(kind: InstanceKind, id: Long): InstancePreferenceStore =
        if (kind == InstanceKind.MEDIA) getMediaServerPreferences(id) else getInstancePreferences(id)

    fun flowFor(kind: InstanceKind, id: Long): Flow<InstancePreferences> = storeFor(kind, id).observePreferences()

    /** Notes in the store when the library of an instance or media server was last shown. */
    suspend fun setLastSeenAt(kind: InstanceKind, id: Long) {
        storeFor(kind, id).dataStore.edit { it[longPreferencesKey("lastSeenAt")] = System.currentTimeMillis() }
    }
}
