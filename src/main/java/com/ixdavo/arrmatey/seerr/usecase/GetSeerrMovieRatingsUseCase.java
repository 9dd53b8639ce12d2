/*
 * Holds one InstanceManager, passed in through the constructor and kept in a public final field;
 * the class defines nothing else.
 */
package com.ixdavo.arrmatey.seerr.usecase;

import com.ixdavo.arrmatey.instances.repository.InstanceManager;

public final class GetSeerrMovieRatingsUseCase {
    public final InstanceManager instanceManager;

    public GetSeerrMovieRatingsUseCase(InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }
}
