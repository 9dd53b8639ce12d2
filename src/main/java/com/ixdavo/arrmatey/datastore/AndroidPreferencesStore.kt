/*
 * Keeps the launcher-shortcut settings in their own preferences file, apart from the app-wide one.
 * Reads pass a classId to MoreScreenViewModelMapCollector, and each write edits one key and
 * suspends until it is committed.
 */
package com.ixdavo.arrmatey.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModelMapCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** Preferences that only the Android app keeps: the order of its launcher shortcuts and the ones turned off. */
class AndroidPreferencesStore(dataStoreFactory: DataStoreFactory) {
    val dataStore: DataStore<Preferences> = dataStoreFactory.create("android_preferences")

    @Suppress("UNCHECKED_CAST")
    private fun <T> mapped(classId: Byte): Flow<T> = flow {
        // Each collector of a flow built here starts its own collection of dataStore.data.
        dataStore.data.collect(MoreScreenViewModelMapCollector(this as FlowCollector<Any?>, classId))
    }

    val shortcutsOrder: Flow<List<String>> = mapped(8)
    val disabledShortcuts: Flow<Set<String>> = mapped(9)

    suspend fun saveShortcutsOrder(ids: List<String>) {
        // The order is stored as one comma-joined string: ["a", "b"] is stored as "a,b".
        dataStore.edit { it[KEY_SHORTCUTS_ORDER] = ids.joinToString(",") }
    }

    suspend fun saveDisabledShortcuts(ids: Set<String>) {
        // A string set keeps only which ids are disabled, not their order.
        dataStore.edit { it[KEY_SHORTCUTS_DISABLED] = ids }
    }

    companion object {
        val KEY_SHORTCUTS_ORDER: Preferences.Key<String> = stringPreferencesKey("shortcuts_order")
        val KEY_SHORTCUTS_DISABLED: Preferences.Key<Set<String>> = stringSetPreferencesKey("shortcuts_disabled")
    }
}
