package com.ixdavo.arrmatey.viewmodel.details

import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.Service
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The request service's side of the details screen for a title of [requestType]: the signed-in
 * user, the users and the Radarr and Sonarr services, as [observeSeerrRepo] mirrors them from the
 * selected Seerr instance; [buttonState] reads them.
 */
class UnifiedMediaDetailsSeerrServiceHandler(val requestType: RequestType?) {
    val currentUser = MutableStateFlow<SeerrUser?>(null)
    val users = MutableStateFlow<List<SeerrUser>>(emptyList())
    val radarrServices = MutableStateFlow<List<Service>>(emptyList())
    val sonarrServices = MutableStateFlow<List<Service>>(emptyList())
}
