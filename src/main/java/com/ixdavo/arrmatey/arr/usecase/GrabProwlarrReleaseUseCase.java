/*
 * Stores the InstanceManager given at construction in a public final field; declares nothing more.
 */
package com.ixdavo.arrmatey.arr.usecase;

import com.ixdavo.arrmatey.instances.repository.InstanceManager;

public final class GrabProwlarrReleaseUseCase {
    public final InstanceManager instanceManager;

    public GrabProwlarrReleaseUseCase(InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }
}
