/*
 * Saves a full InstancePreferences value for one instance by looking up that instance's preference
 * store and writing the value through it.
 */
package com.ixdavo.arrmatey.instances.usecase;

import com.ixdavo.arrmatey.compose.utils.SortBy;
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository;
import com.ixdavo.arrmatey.datastore.InstancePreferences;

import kotlin.coroutines.Continuation;

public final class UpdateInstancePreferencesUseCase {

    public final InstancePreferenceStoreRepository instancePreferencesStoreRepository;

    public UpdateInstancePreferencesUseCase(
            final InstancePreferenceStoreRepository instancePreferencesStoreRepository
    ) {
        this.instancePreferencesStoreRepository = instancePreferencesStoreRepository;
    }

    /**
     * Written in coroutine form, with a trailing Continuation. The caller's continuation is handed
     * to savePreferences, and whatever that call returns, including a suspension marker, is
     * returned unchanged.
     */
    public final Object invoke(
            final long instanceId,
            final InstancePreferences instancePreferences,
            final Continuation $completion
    ) {
        // SortBy.Title is always passed as the second lookup argument, whatever sort the given
        // preferences carry.
        return instancePreferencesStoreRepository
                .getInstancePreferences(
                        instanceId,
                        SortBy.Title
                ).savePreferences(instancePreferences, $completion);
    }
}
