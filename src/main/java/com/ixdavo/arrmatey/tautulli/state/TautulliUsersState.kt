package com.ixdavo.arrmatey.tautulli.state

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHistoryItem
import com.ixdavo.arrmatey.tautulli.api.model.TautulliLibrary
import com.ixdavo.arrmatey.tautulli.api.model.TautulliUser

/** The Tautulli users screen: the users with the libraries, and what the recent history tells of each user (by user name). */
sealed interface TautulliUsersState {
    data object Initial : TautulliUsersState
    data object Loading : TautulliUsersState
    data object NoInstance : TautulliUsersState
    data class Success(
        val users: List<TautulliUser>,
        val libraries: List<TautulliLibrary>,
        val userPlayers: Map<String, List<String>>,
        val userIpMap: Map<String, String>,
        val userDeviceMap: Map<String, TautulliHistoryItem>,
    ) : TautulliUsersState
    data class Error(val message: String, val error: HttpErrorType) : TautulliUsersState
}
