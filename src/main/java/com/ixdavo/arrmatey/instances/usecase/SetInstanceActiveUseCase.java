/*
 * Holds the InstanceRepository passed to its constructor in a public final field, with no other
 * members.
 */
package com.ixdavo.arrmatey.instances.usecase;

import com.ixdavo.arrmatey.database.InstanceRepository;

public final class SetInstanceActiveUseCase {

    public final InstanceRepository instanceRepository;

    public SetInstanceActiveUseCase(final InstanceRepository instanceRepository) {
        this.instanceRepository = instanceRepository;
    }
}
