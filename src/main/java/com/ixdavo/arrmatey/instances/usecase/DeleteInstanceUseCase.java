/*
 * Holds the InstanceRepository passed to its constructor in a public final field, with no other
 * members.
 */
package com.ixdavo.arrmatey.instances.usecase;

import com.ixdavo.arrmatey.database.InstanceRepository;

public final class DeleteInstanceUseCase {

    public final InstanceRepository instanceRepository;

    public DeleteInstanceUseCase(final InstanceRepository instanceRepository) {
        this.instanceRepository = instanceRepository;
    }

}
