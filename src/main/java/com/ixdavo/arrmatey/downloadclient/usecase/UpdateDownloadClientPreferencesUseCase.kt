package com.ixdavo.arrmatey.downloadclient.usecase

import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore

/**
 * The writing counterpart of ObserveDownloadClientPreferencesUseCase: holds the preferences store
 * it is given, through which callers change the download-client preferences.
 */
class UpdateDownloadClientPreferencesUseCase(@JvmField val preferencesStore: DefaultPreferencesStore)
