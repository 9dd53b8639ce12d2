/*
 * Bundles a Tautulli user with an optional avatar URL and watch stats, its shared library names
 * and the server name.
 */
package com.ixdavo.arrmatey.tautulli.state

import com.ixdavo.arrmatey.tautulli.api.model.TautulliUser
import com.ixdavo.arrmatey.tautulli.api.model.TautulliUserWatchTime

data class TautulliUserItem(
    val user: TautulliUser,
    val avatarUrl: String?,
    val stats: TautulliUserWatchTime?,
    val sharedLibraryNames: ArrayList<Any>,
    val serverName: String,
)
