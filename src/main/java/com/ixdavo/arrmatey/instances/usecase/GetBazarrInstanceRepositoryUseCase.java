package com.ixdavo.arrmatey.instances.usecase;

import com.ixdavo.arrmatey.database.InstanceRepository;
import com.ixdavo.arrmatey.instances.model.InstanceType;
import com.ixdavo.arrmatey.instances.repository.InstanceManager;
import com.ixdavo.arrmatey.instances.repository.InstanceManager$observeAllArrLibraries$$inlined$flatMapLatest$1;

import kotlinx.coroutines.flow.FlowKt__MergeKt;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

public final class GetBazarrInstanceRepositoryUseCase {

    public final InstanceManager instanceManager;

    public GetBazarrInstanceRepositoryUseCase(final InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

    /**
     * transformLatest cancels the block started for the previous selected Bazarr instance whenever
     * a new one arrives. This keeps a stale selection's repository from being emitted after a
     * switch.
     */
    public final ChannelFlowTransformLatest observeSelected() {
        final InstanceRepository instanceRepository = instanceManager.instanceRepository;
        // Maps the selected Bazarr instance to its repository
        return FlowKt__MergeKt.transformLatest(
                instanceRepository.instanceDao.observeSelectedInstance(InstanceType.Bazarr),
                new InstanceManager$observeAllArrLibraries$$inlined$flatMapLatest$1(null, instanceManager, (byte) 1)
        );
    }
}
