/*
 * Builds the Tautulli users screen state for the selected instance from users, libraries, user
 * players and the repository's IP and device maps. currentRepository resolves the selected
 * instance to a TautulliRepository, and init collects it with a MergedFlowCollector for the life
 * of viewModelScope. loadUsers writes unfiltered results into _rawState. state combines that with
 * the search query, so filtering happens when state is read and the loaded list is never altered.
 * refresh repeats the load without a Loading state and sets isRefreshing around it.
 */
package com.ixdavo.arrmatey.tautulli.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.compose.MergedFlowCollector
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.TautulliRepository
import com.ixdavo.arrmatey.instances.usecase.GetTautulliInstanceRepositoryUseCase
import com.ixdavo.arrmatey.tautulli.state.TautulliUsersState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class TautulliUsersViewModel(
    getInstanceRepositoryUseCase: GetTautulliInstanceRepositoryUseCase
) : ViewModel() {

    val currentRepository: StateFlow<TautulliRepository?> = getInstanceRepositoryUseCase.instanceManager
        .let { instanceManager ->
            instanceManager.instanceRepository.instanceDao
                .observeSelectedInstance(InstanceType.Tautulli)
                .flatMapLatest { instance ->
                    flowOf(instance?.let { instanceManager.getRepository(it) as? TautulliRepository })
                }
        }
        // Only re-emit when the selected instance changes
        .distinctUntilChanged { old, new -> old?.instance == new?.instance }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Unfiltered result of the last load. Anything written here reaches the UI only through the
     * search filter in state.
     */
    val _rawState = MutableStateFlow<TautulliUsersState>(TautulliUsersState.Initial)
    private val _searchQuery = MutableStateFlow("")

    /**
     * Only a Success with a non-empty query is filtered. A user is kept when their username,
     * friendly name or email contains the query, ignoring case, and null fields are skipped. For
     * example, the query "ann" keeps a friendly name "Joanna". Every other state passes through
     * unchanged, and state starts as Initial.
     */
    val state: StateFlow<TautulliUsersState> = combine(_rawState, _searchQuery) { raw, query ->
        if (raw is TautulliUsersState.Success && query.isNotEmpty()) {
            raw.copy(users = raw.users.filter { user ->
                listOfNotNull(user.username, user.friendlyName, user.email)
                    .any { it.contains(query, ignoreCase = true) }
            })
        } else raw
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TautulliUsersState.Initial)

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    init {
        viewModelScope.launch {
            currentRepository.collect(MergedFlowCollector(this@TautulliUsersViewModel, 25))
        }
    }

    /**
     * The three fetches run in parallel. coroutineScope returns only after every child has
     * finished, including the loadUserCardOrder launch.
     */
    suspend fun loadUsers(repository: TautulliRepository, showLoadingState: Boolean) {
        if (showLoadingState) _rawState.value = TautulliUsersState.Loading

        coroutineScope {
            val usersDeferred = async { repository.getAllUsers() }
            val librariesDeferred = async { repository.getLibraries() }
            val userPlayersDeferred = async { repository.getUserPlayers() }

            // Not awaited, and its result is not used, but loadUsers still waits for it to finish
            // through coroutineScope.
            launch { repository.loadUserCardOrder() }

            val usersResult = usersDeferred.await()
            val librariesResult = librariesDeferred.await()
            val userPlayersResult = userPlayersDeferred.await()

            // Only a failed users call produces Error, and it discards whatever libraries and
            // players returned. Without an exception message, a default text is used.
            val users = usersResult.getOrNull() ?: run {
                val error = usersResult.exceptionOrNull()
                _rawState.value = TautulliUsersState.Error(
                    message = error?.message ?: "Failed to load users",
                    error = HttpErrorType.Unexpected
                )
                return@coroutineScope
            }

            // If libraries or user players fail, they fall back to empty collections so the users
            // still show. The IP and device maps are read from the repository as they stand after
            // the fetches.
            _rawState.value = TautulliUsersState.Success(
                users = users,
                libraries = librariesResult.getOrElse { emptyList() },
                userPlayers = userPlayersResult.getOrElse { emptyMap() },
                userIpMap = repository.lastAccessIpMap,
                userDeviceMap = repository.lastActiveSession,
            )
        }
    }

    /** The search field's text, which [state] filters the users by. */
    fun onSearchTermUpdated(term: CharSequence) {
        // Each change re-runs the filter in state through combine. An empty term shows the full
        // list.
        _searchQuery.value = term.toString()
    }

    fun refresh() {
        // Returns before launching when no instance is selected, so isRefreshing stays false. The
        // repository is captured here, so switching instances mid-load doesn't change which
        // repository this refresh uses.
        val repository = currentRepository.value ?: return
        viewModelScope.launch {
            _isRefreshing.value = true
            loadUsers(repository, false)
            _isRefreshing.value = false
        }
    }
}
