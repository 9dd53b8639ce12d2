package com.ixdavo.arrmatey.viewmodel.details

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.usecase.GetInstancePresencesUseCase
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.instances.usecase.UpdateInstancePreferencesUseCase
import com.ixdavo.arrmatey.model.InstanceMediaPresence
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The instances side of the details screen: the *arr instance the title is shown from, the
 * instances of its type, the copy of the title each of them holds, and the Seerr instance its
 * record comes from. [repositoryFor] gives the repository of an instance by its id.
 */
class UnifiedMediaDetailsInstanceHandler(
    private val instanceManager: InstanceManager,
    private val instanceType: InstanceType?,
    initialInstanceId: Long?,
    private val getInstancePresences: GetInstancePresencesUseCase,
    private val updateInstancePreferences: UpdateInstancePreferencesUseCase,
    private val scope: CoroutineScope,
    private val repositoryFor: (Long) -> Any?,
) {
    val _selectedInstanceId = MutableStateFlow(initialInstanceId)
    val selectedInstanceId: StateFlow<Long?> = _selectedInstanceId.asStateFlow()

    val _availableInstances = MutableStateFlow<List<Instance>>(emptyList())
    val availableInstances: StateFlow<List<Instance>> = _availableInstances.asStateFlow()

    // The title on each instance of its type, by instance id; null where the instance lacks it.
    val _instancePresencesMap = MutableStateFlow<Map<Long, ArrMedia?>>(emptyMap())
    val instancePresencesMap: StateFlow<Map<Long, ArrMedia?>> = _instancePresencesMap.asStateFlow()

    val seerrRepositoryFlow: Flow<SeerrInstanceRepository?> get() = instanceManager.selectedSeerrRepository

    /** The repositories of the instances of the title's type, once the stored instances are loaded. */
    suspend fun loadInstances(): List<ArrInstanceRepository> {
        val repositories = instanceManager.awaitAllArrRepositories().filter { it.instance.type == instanceType }
        _availableInstances.value = repositories.map { it.instance }
        return repositories
    }

    fun getActiveArrRepository(): ArrInstanceRepository? =
        selectedInstanceId.value?.let { repositoryFor(it) as? ArrInstanceRepository }

    /** The shown item, or the copy the selected instance holds when the item is not in a library. */
    fun getEffectiveArrMedia(state: UnifiedMediaDetailsUiState): ArrMedia? {
        val shown = (state as? UnifiedMediaDetailsUiState.Success)?.takeIf { it.hasArrId }?.arrMedia
        return shown ?: selectedInstanceId.value?.let { instancePresencesMap.value[it] }
    }

    fun getEffectiveArrId(state: UnifiedMediaDetailsUiState): Long? = getEffectiveArrMedia(state)?.id?.takeIf { it != 0L }

    /** Looks the title up on the other instances of its type, by its TMDB or TVDB id. */
    suspend fun findPresences(repositories: List<ArrInstanceRepository>, media: ArrMedia) {
        val initial = selectedInstanceId.value?.let { mapOf(it to media) }.orEmpty()
        _instancePresencesMap.value = getInstancePresences.fetchMissingPresences(
            repositories,
            media.title,
            (media as? ArrSeries)?.tvdbId,
            (media as? ArrMovie)?.tmdbId ?: (media as? ArrSeries)?.tmdbId,
            initial,
        )
    }

    fun presences(media: ArrMedia?, presences: Map<Long, ArrMedia?>): List<InstanceMediaPresence> =
        GetInstancePresencesUseCase.buildPresencesListFromInstances(availableInstances.value, selectedInstanceId.value, media, presences)

    /** Shows the title from [instance]: the id of its copy there, or null when it holds none. */
    fun selectInstance(instance: Instance): Long? {
        val id = instancePresencesMap.value[instance.id]?.id?.takeIf { it != 0L } ?: return null
        _selectedInstanceId.value = instance.id
        return id
    }

    /** Saves the preferences of the selected instance (the add and delete choices made on the screen). */
    fun updatePreferences(preferences: InstancePreferences) {
        val instance = getActiveArrRepository()?.instance ?: return
        scope.launch {
            updateInstancePreferences.instancePreferencesStoreRepository
                .getInstancePreferences(instance.id, SortBy.defaultFor(instance.type))
                .savePreferences(preferences)
        }
    }
}
