/*
 * Represents the stats screen as exactly one of four states; only Success and Error carry data.
 */
package com.ixdavo.arrmatey.tautulli.state

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.instances.model.Instance

sealed interface TautulliStatsState {
    data object Initial : TautulliStatsState
    data object Loading : TautulliStatsState
    /**
     * Sections are held as List<Any>, so whoever reads them must know each element's type.
     */
    data class Success(val instance: Instance, val sections: List<Any>) : TautulliStatsState

    // Properties are declared message-first; the public constructor takes the type first.
    data class Error private constructor(val message: String, val type: HttpErrorType) : TautulliStatsState {
        constructor(type: HttpErrorType, message: String) : this(message, type)
    }
}
