package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.instances.model.UpdateInfo

/**
 * The dashboard of one instance: loading, failed, or its overview (the service's own overview
 * type, such as its software status) and the update it offers, if any.
 */
sealed interface ArrDashboardState {
    data object Loading : ArrDashboardState

    data class Error(val type: HttpErrorType, val message: String) : ArrDashboardState

    data class Success(val overview: Any? = null, val update: UpdateInfo? = null) : ArrDashboardState
}
