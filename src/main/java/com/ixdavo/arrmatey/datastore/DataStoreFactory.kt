package com.ixdavo.arrmatey.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Opens the preference files of the app. A file is opened once and its store shared, since two
 * active stores on one file are not allowed.
 */
class DataStoreFactory : KoinComponent {
    private val context: Context by inject()
    private val stores = mutableMapOf<String, DataStore<Preferences>>()

    @Synchronized
    fun create(name: String): DataStore<Preferences> = stores.getOrPut(name) {
        PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile(name) })
    }
}
