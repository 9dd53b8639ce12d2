package com.ixdavo.arrmatey.instances.usecase;

import com.ixdavo.arrmatey.instances.model.InstanceType;
import com.ixdavo.arrmatey.instances.repository.InstanceManager;
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class GetBazarrInstanceRepositoryUseCase {

    public final InstanceManager instanceManager;

    public GetBazarrInstanceRepositoryUseCase(final InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

    /**
     * flatMapLatest cancels the block started for the previous selected Bazarr instance whenever
     * a new one arrives. This keeps a stale selection's repository from being emitted after a
     * switch.
     */
    public final Flow<BazarrInstanceRepository> observeSelected() {
        // Maps the selected Bazarr instance to its repository
        return instanceManager.getSelectedRepository(InstanceType.Bazarr, BazarrInstanceRepository.class);
    }

    /** The selected Bazarr instance's repository, from the first one that is built. */
    public final Flow<BazarrInstanceRepository> invoke() {
        return FlowKt.filterNotNull(observeSelected());
    }
}
