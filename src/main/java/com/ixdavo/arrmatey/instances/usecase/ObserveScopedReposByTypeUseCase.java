/*
 * Builds a live list of the loaded instance-scoped repositories for one instance type. It joins
 * two InstanceManager sources: the database flow of instances of that type and the StateFlow map
 * of repositories keyed by instance id.
 */
package com.ixdavo.arrmatey.instances.usecase;

import com.ixdavo.arrmatey.instances.model.Instance;
import com.ixdavo.arrmatey.instances.model.InstanceType;
import com.ixdavo.arrmatey.instances.repository.InstanceManager;
import com.ixdavo.arrmatey.instances.repository.InstanceScopedRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class ObserveScopedReposByTypeUseCase {

    public final InstanceManager instanceManager;

    public ObserveScopedReposByTypeUseCase(final InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

    public final Flow<List<InstanceScopedRepository>> invoke(final InstanceType type) {
        final Flow<List<Instance>> instancesFlow = instanceManager.instanceRepository.observeInstancesByType(type);
        // This reads InstanceManager's _instanceRepositories field directly rather than through a
        // method, so it sees the same shared map that InstanceManager updates.
        final StateFlow<Map<Long, InstanceScopedRepository>> repositoriesFlow = instanceManager._instanceRepositories;
        // Combines the instances of the given type with the loaded repositories
        return FlowKt.combine(instancesFlow, repositoriesFlow, (instances, repositories, continuation) -> {
            final List<InstanceScopedRepository> scoped = new ArrayList<>();
            // Output order follows the instance list, not the map. For instances with ids 1, 2 and
            // 3 and a map holding only 1 and 3, the result is [repo1, repo3].
            for (final Instance instance : instances) {
                final InstanceScopedRepository repository = repositories.get(instance.getId());
                // Instances without a loaded repository are skipped rather than failing. A
                // duplicate id in the instance list would add its repository twice.
                if (repository != null) scoped.add(repository);
            }
            return scoped;
        });
    }

}
