package com.ixdavo.arrmatey.instances.usecase;

import com.ixdavo.arrmatey.discover.viewmodel.UnifiedSearchViewModel$searchState$1;
import com.ixdavo.arrmatey.instances.model.InstanceType;
import com.ixdavo.arrmatey.instances.repository.InstanceManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class ObserveScopedReposByTypeUseCase {

    public final InstanceManager instanceManager;

    public ObserveScopedReposByTypeUseCase(final InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

    /**
     * combine emits nothing until both the DAO flow and the repositories state flow have emitted,
     * then re-emits when either changes. The state flow always holds a value, so the first result
     * waits only on the DAO.
     */
    public final FlowKt__ZipKt$combine$$inlined$unsafeFlow$1 invoke(final InstanceType type) {
        final Flow instancesFlow = instanceManager.instanceRepository.instanceDao.observeInstancesByType(type);
        final StateFlowImpl repositoriesFlow = instanceManager._instanceRepositories;
        final UnifiedSearchViewModel$searchState$1 combiner =
                new UnifiedSearchViewModel$searchState$1(3, null, (byte) 2);
        // Combines the instances of the given type with the loaded repositories
        return new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(instancesFlow, repositoriesFlow, combiner, (byte) 0);
    }

}
