/*
 * Holds the InstanceManager passed to its constructor in a public final field, and declares
 * nothing beyond that.
 */
package com.ixdavo.arrmatey.instances.usecase;

import com.ixdavo.arrmatey.instances.repository.InstanceManager;

public final class GetTautulliInstanceRepositoryUseCase {

    public final InstanceManager instanceManager;

    public GetTautulliInstanceRepositoryUseCase(final InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

}
