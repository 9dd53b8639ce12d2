/*
 * Holds the DefaultPreferencesStore passed to its constructor in a public final field, with no
 * other members.
 */
package com.ixdavo.arrmatey.instances.usecase;

import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore;

public final class DismissInfoCardUseCase {

    public final DefaultPreferencesStore preferenceStore;

    public DismissInfoCardUseCase(final DefaultPreferencesStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

}
