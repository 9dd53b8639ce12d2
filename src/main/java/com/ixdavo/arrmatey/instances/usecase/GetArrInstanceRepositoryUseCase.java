/*
 * Exposes the repository of the selected instance of a given type by delegating to
 * InstanceManager, which it keeps as a public final field.
 */
package com.ixdavo.arrmatey.instances.usecase;

import com.ixdavo.arrmatey.instances.model.InstanceType;
import com.ixdavo.arrmatey.instances.repository.InstanceManager;

import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository;

import kotlinx.coroutines.flow.Flow;

public final class GetArrInstanceRepositoryUseCase {

    public final InstanceManager instanceManager;

    public GetArrInstanceRepositoryUseCase(final InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

    public final Flow<ArrInstanceRepository> observeSelected(
            final InstanceType type
    ) {
        // The type is passed through unchanged, and the returned flow is InstanceManager's own,
        // with no mapping or filtering here.
        return instanceManager.getSelectedArrRepository(type);
    }
}
