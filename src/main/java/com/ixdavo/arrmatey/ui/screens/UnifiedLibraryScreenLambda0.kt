/*
 * Maps a byte selector, fixed at construction, to one action that runs each time the callback
 * receives a value. Most ids cast the value to a settings type and pass safeSavePreference an
 * object built from it. The rest launch suspend view-model calls in viewModelScope, toggle watched
 * state through the media server repository, or write the watched filter directly. Ids are checked
 * in order from 0 to 17, and every other id falls through to the Boolean preference branch.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModelLambda0
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModelLambda1
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModelLambda11
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModelLambda2
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModelLambda3
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModelLambda6
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.model.WatchedFilter
import com.ixdavo.arrmatey.ui.sheets.AddArtistSheetLambda1
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.GridDensity
import com.ixdavo.arrmatey.utils.GridSpacing
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius
import kotlinx.coroutines.launch

// One callback of the unified library screen, chosen by id: saves a preference or updates the view model.
class UnifiedLibraryScreenLambda0(private val `$model`: UnifiedLibraryViewModel, private val `$id`: Byte) :
    Function1<Any?, Unit> {
  /**
   * p1 is untyped, so each branch casts it to the type its id expects; a value of another type, or
   * null where the target type is non-null, makes the cast throw.
   */
  override operator fun invoke(p1: Any?) {
    when {
      this.`$id`.compareTo(other = 0) == 0 -> {
        `$model`.safeSavePreference(AddArtistSheetLambda1(11, p1 as Boolean))
      }
      this.`$id`.compareTo(other = 1) == 0 -> {
        `$model`.safeSavePreference(ArrMediaViewModelLambda11(p1 as ViewType, 1))
      }
      this.`$id`.compareTo(other = 2) == 0 -> {
        `$model`.safeSavePreference(AddArtistSheetLambda1(15, p1 as Boolean))
      }
      this.`$id`.compareTo(other = 3) == 0 -> {
        `$model`.safeSavePreference(AddArtistSheetLambda1(16, p1 as Boolean))
      }
      this.`$id`.compareTo(other = 4) == 0 -> {
        `$model`.safeSavePreference(AddArtistSheetLambda1(17, p1 as Boolean))
      }
      this.`$id`.compareTo(other = 5) == 0 -> {
        `$model`.safeSavePreference(ArrMediaViewModelLambda3(p1 as Blur, 1))
      }
      this.`$id`.compareTo(other = 6) == 0 -> {
        `$model`.safeSavePreference(ArrMediaViewModelLambda0(p1 as GridDensity, 1))
      }
      this.`$id`.compareTo(other = 7) == 0 -> {
        // Watched state is toggled only when a media server manager exists and it has a repository
        // for the item's server type; otherwise the call does nothing and reports nothing.
        val item = p1 as UnifiedMediaItem
        val mediaServerManager = `$model`.mediaServerManager
        if (mediaServerManager != null) {
          val repository = mediaServerManager.getRepository(item.serverType)
          if (repository != null) {
            // toggleWatched runs in viewModelScope, so it is cancelled if the view model is
            // cleared before it finishes.
            `$model`.viewModelScope.launch {
              `$model`.toggleWatched(item, repository, mediaServerManager)
            }
          }
        }
      }
      this.`$id`.compareTo(other = 8) == 0 -> {
        `$model`.safeSavePreference(ArrMediaViewModelLambda6(p1 as GridSpacing, 1))
      }
      this.`$id`.compareTo(other = 9) == 0 -> {
        `$model`.safeSavePreference(ArrMediaViewModelLambda2(p1 as PosterElevation, 1))
      }
      this.`$id`.compareTo(other = 10) == 0 -> {
        `$model`.viewModelScope.launch {
          // The cast sits inside the coroutine, so a value of the wrong type fails in the launched
          // job rather than in invoke.
          `$model`.changeSortBy(p1 as SortBy)
        }
      }
      this.`$id`.compareTo(other = 11) == 0 -> {
        `$model`.viewModelScope.launch {
          `$model`.changeSortOrder(p1 as SortOrder)
        }
      }
      this.`$id`.compareTo(other = 12) == 0 -> {
        // Unlike the sort and filter branches, this assigns the filter synchronously, with no
        // coroutine.
        `$model`._mediaServerWatchedFilter.value = p1 as WatchedFilter
      }
      this.`$id`.compareTo(other = 13) == 0 -> {
        `$model`.safeSavePreference(ArrMediaViewModelLambda1(p1 as PosterRadius, 1))
      }
      this.`$id`.compareTo(other = 14) == 0 -> {
        `$model`.viewModelScope.launch {
          `$model`.changeFilterBy(p1 as FilterBy)
        }
      }
      this.`$id`.compareTo(other = 15) == 0 -> {
        `$model`.viewModelScope.launch {
          // The cast is to a nullable Long, so null is passed on here as a valid selection.
          `$model`.changeSelectedInstance(p1 as Long?)
        }
      }
      // Ids 16 and 17 run the same calls as ids 10 and 11.
      this.`$id`.compareTo(other = 16) == 0 -> {
        `$model`.viewModelScope.launch {
          `$model`.changeSortBy(p1 as SortBy)
        }
      }
      this.`$id`.compareTo(other = 17) == 0 -> {
        `$model`.viewModelScope.launch {
          `$model`.changeSortOrder(p1 as SortOrder)
        }
      }
      else -> {
        // Any id outside 0 to 17, such as 18 or a negative byte, ends up here, so all of them save
        // a Boolean preference with selector 14.
        `$model`.safeSavePreference(AddArtistSheetLambda1(14, p1 as Boolean))
      }
    }
  }
}
