package com.ixdavo.arrmatey.viewmodel.details

import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Mirrors the logged-in user, the users and the Radarr/Sonarr services of the
 * [SeerrInstanceRepository] into the handler's state, each in its own coroutine.
 */
internal fun UnifiedMediaDetailsSeerrServiceHandler.observeSeerrRepo(
  scope: CoroutineScope,
  repository: SeerrInstanceRepository
) {
  // collect suspends until its flow ends, so each flow needs its own launch or later ones would
  // never start; cancelling scope stops all four.
  scope.launch { repository.loggedInUser.collect { currentUser.value = it } }
  scope.launch { repository.users.collect { users.value = it } }
  scope.launch { repository.radarrServices.collect { radarrServices.value = it } }
  scope.launch { repository.sonarrServices.collect { sonarrServices.value = it } }
}
