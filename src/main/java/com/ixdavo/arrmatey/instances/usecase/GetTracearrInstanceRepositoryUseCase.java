package com.ixdavo.arrmatey.instances.usecase;

import com.ixdavo.arrmatey.instances.model.InstanceType;
import com.ixdavo.arrmatey.instances.repository.InstanceManager;
import com.ixdavo.arrmatey.instances.repository.TracearrRepository;

import kotlinx.coroutines.flow.Flow;

public final class GetTracearrInstanceRepositoryUseCase {

    public final InstanceManager instanceManager;

    public GetTracearrInstanceRepositoryUseCase(final InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

    /**
     * flatMapLatest cancels the block started for the previous selected Tracearr instance
     * whenever a new one arrives. This keeps a stale selection's repository from being emitted
     * after a switch.
     */
    public final Flow<TracearrRepository> observeSelected() {
        // Maps the selected Tracearr instance to its repository
        return instanceManager.getSelectedRepository(InstanceType.Tracearr, TracearrRepository.class);
    }
}
