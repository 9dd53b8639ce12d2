/*
 * Holds the DefaultPreferencesStore passed to its constructor in a public final field, and
 * declares nothing else.
 */
package com.ixdavo.arrmatey.instances.usecase;

import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore;

public final class ObserveDownloadClientPreferencesUseCase {

    public final DefaultPreferencesStore preferencesStore;

    public ObserveDownloadClientPreferencesUseCase(final DefaultPreferencesStore preferencesStore) {
        this.preferencesStore = preferencesStore;
    }

}
