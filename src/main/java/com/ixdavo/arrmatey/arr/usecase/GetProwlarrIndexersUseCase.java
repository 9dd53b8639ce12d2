/*
 * Holds the InstanceManager passed to its constructor in a public final field; no other members.
 */
package com.ixdavo.arrmatey.arr.usecase;

import com.ixdavo.arrmatey.instances.repository.InstanceManager;

public final class GetProwlarrIndexersUseCase {
    public final InstanceManager instanceManager;

    public GetProwlarrIndexersUseCase(InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }
}
