/*
 * Keeps the InstanceManager given at construction in a public final field and declares nothing
 * else.
 */
package com.ixdavo.arrmatey.arr.usecase;

import com.ixdavo.arrmatey.instances.repository.InstanceManager;

public final class GetProwlarrIndexersStatusUseCase {
    public final InstanceManager instanceManager;

    public GetProwlarrIndexersStatusUseCase(InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }
}
