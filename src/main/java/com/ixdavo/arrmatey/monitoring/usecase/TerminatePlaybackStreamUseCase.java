/*
 * Holds only the InstanceManager passed to its constructor, as a public final field; it declares
 * no methods.
 */
package com.ixdavo.arrmatey.monitoring.usecase;

import com.ixdavo.arrmatey.instances.repository.InstanceManager;

public final class TerminatePlaybackStreamUseCase {
    public final InstanceManager instanceManager;

    public TerminatePlaybackStreamUseCase(InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }
}
