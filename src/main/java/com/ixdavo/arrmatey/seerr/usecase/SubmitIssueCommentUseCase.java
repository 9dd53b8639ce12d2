package com.ixdavo.arrmatey.seerr.usecase;

import com.ixdavo.arrmatey.instances.repository.InstanceManager;

/**
 * Holds only the InstanceManager given at construction, with no null check.
 */
public final class SubmitIssueCommentUseCase {
    public final InstanceManager instanceManager;

    public SubmitIssueCommentUseCase(InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }
}
