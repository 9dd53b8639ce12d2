/*
 * Builds and sends a new media request for a TMDB item, bracketed by start and completion
 * callbacks. The finally block runs onFlowComplete after every exit, including early returns and
 * thrown exceptions. The status flow becomes InProgress only once the repository, request type and
 * TMDB id are all present; success hands over to the refresh callback.
 */
package com.ixdavo.arrmatey.viewmodel.details

import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaBody
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.networking.onError
import com.ixdavo.networking.onSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

suspend fun submitRequest(
    onFlowStart: () -> Unit,
    repositoryProvider: suspend () -> SeerrInstanceRepository?,
    resolvedRequestType: RequestType?,
    tmdbId: Long?,
    userId: Long?,
    is4k: Boolean,
    serverId: Long?,
    profileId: Long?,
    rootFolder: String?,
    seasons: List<Int>?,
    operationStatus: MutableStateFlow<OperationStatus>,
    onFlowComplete: () -> Unit,
    onSuccessRefresh: () -> Unit
) {
    onFlowStart()

    try {
        val repository = repositoryProvider() ?: return

        // Missing inputs end the call silently: the status is left as it was, but onFlowComplete
        // still runs.
        val requestType = resolvedRequestType
            ?: return
        val resolvedTmdbId = tmdbId
            ?: return

        // Only privileged users may request on behalf of someone else; requesting for oneself sends no user
        val requestUserId = repository.loggedInUser.value
            ?.takeIf { it.hasAnyPermission(
                UserPermission.ADMIN,
                UserPermission.MANAGE_USERS,
                UserPermission.MANAGE_REQUESTS
            ) }
            ?.let { loggedIn -> userId.takeIf { it != loggedIn.id } }
        // Worked case for requestUserId: an admin with id 5 passing userId 9 sends 9, while
        // passing 5 or null sends null; without any of the three permissions it is always null.
        val body = RequestMediaBody(
            mediaType = requestType.name.lowercase(),
            mediaId = resolvedTmdbId,
            seasons = seasons,
            is4k = is4k,
            serverId = serverId,
            profileId = profileId,
            rootFolder = rootFolder,
            userId = requestUserId,
        )

        operationStatus.value = OperationStatus.InProgress

        // Only the client call moves to Dispatchers.IO; status writes and callbacks stay on the
        // caller's dispatcher.
        val result = withContext(Dispatchers.IO) {
            repository.client.submitRequest(body)
        }

        result.onSuccess {
            onSuccessRefresh()
        }.onError { code, message, throwable ->
            operationStatus.value = OperationStatus.Error(code, message, throwable)
        }
    } finally {
        onFlowComplete()
    }
}
