/*
 * Holds the InstanceManager passed to its constructor in a public final field, with no other
 * members.
 */
package com.ixdavo.arrmatey.instances.usecase;

import com.ixdavo.arrmatey.instances.repository.InstanceManager;

public final class TestInstanceConnectionUseCase {

    public final InstanceManager instanceManager;

    public TestInstanceConnectionUseCase(final InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

}
