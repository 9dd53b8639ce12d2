/*
 * Applies a single value from a settings or filter control to the media view model, picking the
 * setting by `id`. Ids 0 through 10 cast the value to a display preference type and store it
 * through safeSavePreference. Ids 11 through 13 and the fallback instead change the repository's
 * filter or sort and then reload.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.GridDensity
import com.ixdavo.arrmatey.utils.GridSpacing
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius
import kotlinx.coroutines.launch

public class ArrLibraryScreenLambda11
  public constructor(
    private val `$model`: ArrMediaViewModel<out Any?>,
    public val id: Byte
  ) : (Any?) -> Unit {
  public override operator fun invoke(p1: Any?) {
      // The runtime type of p1 must match the case for the id, or `as` throws ClassCastException;
      // for example, id 0 given a Boolean fails. The cast runs before the lambda is built, so a
      // wrong type fails at once instead of inside the save.
      when (this.id) {
          0.toByte() -> {
              val blur = p1 as Blur
              this.`$model`.safeSavePreference { it.setBlur(blur) }
          }
          1.toByte() -> {
              val density = p1 as GridDensity
              this.`$model`.safeSavePreference { it.setGridDensity(density) }
          }
          2.toByte() -> {
              val spacing = p1 as GridSpacing
              this.`$model`.safeSavePreference { it.setGridSpacing(spacing) }
          }
          3.toByte() -> {
              val elevation = p1 as PosterElevation
              this.`$model`.safeSavePreference { it.setPosterElevation(elevation) }
          }
          4.toByte() -> {
              val radius = p1 as PosterRadius
              this.`$model`.safeSavePreference { it.setPosterRadius(radius) }
          }
          5.toByte() -> {
              // Ids 5, 7, 8, 9 and 10 all take a Boolean. Mixing these ids up passes the cast but
              // changes the wrong display setting.
              val enabled = p1 as Boolean
              this.`$model`.safeSavePreference { it.setShowTitle(enabled) }
          }
          6.toByte() -> {
              val viewType = p1 as ViewType
              this.`$model`.safeSavePreference { it.setViewType(viewType) }
          }
          7.toByte() -> {
              val enabled = p1 as Boolean
              this.`$model`.safeSavePreference { it.setShowYear(enabled) }
          }
          8.toByte() -> {
              val enabled = p1 as Boolean
              this.`$model`.safeSavePreference { it.setShowRating(enabled) }
          }
          9.toByte() -> {
              val enabled = p1 as Boolean
              this.`$model`.safeSavePreference { it.setShowStatus(enabled) }
          }
          10.toByte() -> {
              val enabled = p1 as Boolean
              this.`$model`.safeSavePreference { it.setShowProgress(enabled) }
          }
          11.toByte() -> {
              val filterBy = p1 as FilterBy
              // The filter is applied before fetch in the same coroutine, so the reload sees the
              // new filter. If repository is null, the safe call skips the apply, but fetch still
              // runs.
              this.`$model`.viewModelScope.launch {
                  `$model`.repository?.applyFilterBy(filterBy)
                  `$model`.fetch()
              }
          }
          12.toByte() -> {
              // The profile id may be null to clear the profile filter
              val profileId = p1 as Long?
              this.`$model`.viewModelScope.launch {
                  // A null id from the cast above reaches applyProfileFilterById unchanged.
                  `$model`.repository?.applyProfileFilterById(profileId)
                  `$model`.fetch()
              }
          }
          13.toByte() -> {
              val sortBy = p1 as SortBy
              this.`$model`.viewModelScope.launch {
                  // Each sort change launches its own coroutine. Two quick changes can therefore
                  // overlap, each followed by its own fetch.
                  `$model`.repository?.applySortBy(sortBy)
                  `$model`.fetch()
              }
          }
          else -> {
              // Id 14 and any unknown id land here and must carry a SortOrder.
              val sortOrder = p1 as SortOrder
              this.`$model`.viewModelScope.launch {
                  `$model`.repository?.applySortOrder(sortOrder)
                  `$model`.fetch()
              }
          }
      }
  }
}
