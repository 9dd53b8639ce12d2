/*
 * Decides which request buttons the media details screen shows. It starts from a button state
 * built from the Seerr media info, the season count and whether the user is an admin. If any Arr
 * instance already holds the media, it hides every request button. Otherwise it keeps the 4K
 * button only when a 4K service exists for the request type.
 */
package com.ixdavo.arrmatey.viewmodel.details

import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.Service
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.arrmatey.seerr.state.MediaButtonState
import com.ixdavo.arrmatey.seerr.state.toButtonState

internal fun UnifiedMediaDetailsSeerrServiceHandler.buttonState(
  state: UnifiedMediaDetailsUiState,
  user: SeerrUser?,
  isOnboardingComplete: Boolean,
  moviesServices: List<Service>,
  tvServices: List<Service>
): MediaButtonState {
  if (state !is UnifiedMediaDetailsUiState.Success) return MediaButtonState()
  if (!isOnboardingComplete) return MediaButtonState()

  // A missing user counts as non-admin.
  val isAdmin = user?.hasPermission(UserPermission.ADMIN) ?: false
  val seerrMedia = state.seerrMedia

  val mediaInfo = seerrMedia?.mediaInfo()
  // Movies and missing details give 0 seasons.
  val numberOfSeasons = (seerrMedia as? TvDetails)?.numberOfSeasons ?: 0

  val base = mediaInfo.toButtonState(numberOfSeasons, isAdmin, user, requestType)

  // A 4K request needs a configured 4K service for the request type
  val is4k = with(requestType) {
    when (this) {
      RequestType.Movie -> moviesServices.any { it.is4k }
      RequestType.Tv -> tvServices.any { it.is4k }
      else -> false
    }
  }

  // Hide the request buttons when the media already exists in an Arr instance
  val hasArr = state.hasArrId || state.instancePresences.any { it.media != null }
  // This check runs before the 4K check, so an existing Arr copy hides the 4K button even when 4K
  // services exist.
  if (hasArr) {
    return base.copy(
      showRequestButton = false,
      showRequestMoreButton = false,
      showRequest4kButton = false
    )
  }

  // For example, if the base state allows 4K but no movie service is 4K, the 4K button is hidden.
  return base.copy(
    showRequest4kButton = is4k && base.showRequest4kButton
  )
}
