package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class ObserveInstancePreferencesUseCase(
    private val instanceManager: InstanceManager,
    private val preferencesStoreRepository: InstancePreferenceStoreRepository
) {
    /**
     * With no type, this follows the selected instance of the first library type that has one;
     * otherwise it follows the preferred instance of that type.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(type: InstanceType? = null) = if (type == null) {
        // flatMapLatest drops the previous instance's preferences stream whenever the selected
        // repository changes.
        instanceManager.getSelectedArrRepository()
            .filterNotNull()
            .flatMapLatest { repository ->
                preferencesStoreRepository.getInstancePreferences(
                    id = repository.instance.id,
                    by = SortBy.defaultFor(repository.instance.type)
                ).observePreferences()
            }
    } else {
        instanceManager.getSelectedArrRepository(type)
            .filterNotNull()
            .flatMapLatest { repository ->
                val id = repository.instance.id
                // The default sort follows the type of the selected repository.
                val instanceType = repository.instance.type
                // The type comes from the selected repository, so defaultFor always
                // receives that repository's type.
                preferencesStoreRepository.getInstancePreferences(
                    id = id,
                    by = SortBy.defaultFor(instanceType)
                ).observePreferences()
            }

    }

}
