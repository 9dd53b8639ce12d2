package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.client.BaseArrClient
import com.ixdavo.arrmatey.arr.api.client.BookshelfClient
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.KapowarrClient
import com.ixdavo.arrmatey.arr.api.client.LidarrClient
import com.ixdavo.arrmatey.arr.api.client.ListenarrClient
import com.ixdavo.arrmatey.arr.api.client.ProwlarrClient
import com.ixdavo.arrmatey.arr.api.client.RadarrClient
import com.ixdavo.arrmatey.arr.api.client.SonarrClient
import com.ixdavo.arrmatey.bazarr.api.client.BazarrClient
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.seerr.api.client.SeerrClientImpl
import com.ixdavo.arrmatey.tracearr.api.client.TracearrClient
import com.ixdavo.arrmatey.utils.MokoStrings
import dev.shivathapaa.logger.api.Logger
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * What the manager knows of the stored instances: whether the first load is done, and the
 * selected instance of each type.
 */
data class InstanceManagerState(
    val initialStateLoaded: Boolean = false,
    val selectedInstances: Map<InstanceType, Instance> = emptyMap(),
)

/**
 * Follows the stored instances and keeps one repository per enabled instance, keyed by the
 * instance id. A repository whose instance was edited is built again; one whose instance was
 * deleted or disabled is closed.
 */
class InstanceManager(
    @JvmField val instanceRepository: InstanceRepository,
    internal val httpClientFactory: HttpClientFactory,
    private val migration: CredentialMigrationUseCase,
    // Handed on to the repositories.
    val logger: Logger,
    val mokoStrings: MokoStrings,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _state = MutableStateFlow(InstanceManagerState())
    val state: StateFlow<InstanceManagerState> = _state.asStateFlow()

    @JvmField
    val _instanceRepositories = MutableStateFlow<Map<Long, InstanceScopedRepository>>(emptyMap())
    val instanceRepositories: StateFlow<Map<Long, InstanceScopedRepository>> = _instanceRepositories.asStateFlow()

    private var loadJob: Job? = null

    /**
     * Starts following the stored instances, once, after the stored secrets are migrated, and
     * returns when the first load is done.
     */
    suspend fun get(): InstanceManagerState {
        synchronized(this) {
            if (loadJob == null) {
                loadJob = scope.launch {
                    migration()
                    instanceRepository.allInstances.collect { sync(it) }
                }
            }
        }
        return state.first { it.initialStateLoaded }
    }

    private fun sync(instances: List<Instance>) {
        val current = _instanceRepositories.value
        val next = LinkedHashMap<Long, InstanceScopedRepository>()
        instances.filter { it.enabled }.forEach { instance ->
            val existing = current[instance.id]
            if (existing != null && existing.instance == instance) {
                next[instance.id] = existing
            } else {
                existing?.close()
                next[instance.id] = createRepository(instance)
            }
        }
        current.forEach { (id, repository) -> if (next[id] !== repository) repository.close() }
        _instanceRepositories.value = next
        _state.update {
            it.copy(
                initialStateLoaded = true,
                selectedInstances = instances.filter { instance -> instance.selected }.associateBy { instance -> instance.type },
            )
        }
    }

    /** The repository of one instance, built with a client of its own. */
    private fun createRepository(instance: Instance) = createScopedRepository(instance, httpClientFactory.create(instance), logger)

    /** The repository of one instance over [httpClient]. */
    fun createScopedRepository(instance: Instance, httpClient: HttpClient, logger: Logger): InstanceScopedRepository {
        fun library(client: BaseArrClient) = LibraryRepository(client, logger, mokoStrings)
        return when (instance.type) {
            InstanceType.Sonarr -> SonarrRepository(instance, library(SonarrClient(instance, httpClient)))
            InstanceType.Radarr -> ArrInstanceRepository(instance, library(RadarrClient(instance, httpClient)))
            InstanceType.Lidarr -> ArrInstanceRepository(instance, library(LidarrClient(instance, httpClient)))
            InstanceType.Bookshelf, InstanceType.Chaptarr -> ArrInstanceRepository(instance, library(BookshelfClient(instance, httpClient)))
            InstanceType.Kapowarr -> ArrInstanceRepository(instance, library(KapowarrClient(instance, httpClient)))
            InstanceType.Listenarr -> ArrInstanceRepository(instance, library(ListenarrClient(instance, httpClient)))
            InstanceType.Seerr -> SeerrInstanceRepository(instance, SeerrClientImpl(instance, httpClient))
            InstanceType.Prowlarr -> ProwlarrInstanceRepository(instance, ProwlarrClient(instance, httpClient))
            InstanceType.Tautulli -> TautulliRepository(instance, httpClient)
            InstanceType.Tracearr -> TracearrRepository(instance, TracearrClient(instance, httpClient))
            InstanceType.Bazarr -> BazarrInstanceRepository(instance, BazarrClient(instance, httpClient))
        }
    }

    fun getRepository(instance: Instance): InstanceScopedRepository? = _instanceRepositories.value[instance.id]

    fun getArrRepository(id: Long): ArrInstanceRepository? = _instanceRepositories.value[id] as? ArrInstanceRepository

    /**
     * The repository of the selected instance of [type], or of another instance of its type when
     * the selected one has none; while none is selected, the first built repository of its type.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSelectedArrRepository(type: InstanceType): Flow<ArrInstanceRepository?> =
        selectedRepository(listOf(type), 0) as Flow<ArrInstanceRepository?>

    /** The repository of the selected playback monitor among [types], chosen the same way. */
    @Suppress("UNCHECKED_CAST")
    fun getSelectedArrRepository(types: List<InstanceType>): Flow<PlaybackMonitoringRepository?> =
        selectedRepository(types, 1) as Flow<PlaybackMonitoringRepository?>

    /** The repository of the selected instance of the first library type (series to comics) that has one. */
    @Suppress("UNCHECKED_CAST")
    fun getSelectedArrRepository(): Flow<ArrInstanceRepository?> =
        selectedRepository(InstanceType.entries.filter { it.supportsActivityQueue }, 0) as Flow<ArrInstanceRepository?>

    /** The repository of the selected instance of [type], when it is a [kind]; null while none is selected or built. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <R : Any> getSelectedRepository(type: InstanceType, kind: Class<R>): Flow<R?> =
        state.map { it.selectedInstances[type] }
            .distinctUntilChanged()
            .flatMapLatest { instance ->
                if (instance == null) flowOf(null) else _instanceRepositories.map { repositories -> repositories[instance.id]?.takeIf(kind::isInstance)?.let(kind::cast) }
            }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun selectedRepository(types: List<InstanceType>, classId: Byte): Flow<Any?> =
        state.map { current -> types.firstNotNullOfOrNull { current.selectedInstances[it] } }
            .distinctUntilChanged()
            .flatMapLatest { instance ->
                if (instance == null) {
                    SelectedRepositoryFlow(_instanceRepositories, types, classId)
                } else {
                    flow { _instanceRepositories.collect(InstanceRepositoryCollector(this, instance, types, classId)) }
                }
            }

    /** The repository of the selected Seerr instance; null while none is selected or built. */
    val selectedSeerrRepository: Flow<SeerrInstanceRepository?>
        get() = getSelectedRepository(InstanceType.Seerr, SeerrInstanceRepository::class.java)

    /** The built repositories of the *arr library instances, in the manager's order. */
    fun getAllArrRepositories(): List<ArrInstanceRepository> =
        _instanceRepositories.value.values.filterIsInstance<ArrInstanceRepository>()

    /** The same, once the first load of the stored instances is done. */
    suspend fun awaitAllArrRepositories(): List<ArrInstanceRepository> {
        get()
        return getAllArrRepositories()
    }

    fun getAllSeerrRepositories(): List<SeerrInstanceRepository> =
        _instanceRepositories.value.values.filterIsInstance<SeerrInstanceRepository>()
}

/** The built repositories load their data when a view model asks for it: a new one has nothing to load when it is made. */
internal suspend fun InstanceScopedRepository.load() = Unit
