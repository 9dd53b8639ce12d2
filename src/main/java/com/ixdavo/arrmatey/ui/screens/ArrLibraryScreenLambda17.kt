/*
 * Runs a no-argument action on the media view model, chosen by `id`. Some cases act synchronously
 * on selectionState or refresh. Other cases launch suspend calls on viewModelScope, so invoke
 * returns before that work finishes and the work is tied to the view model's lifetime.
 * Instance-specific actions read currentRepository at call time and do nothing when it is null.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import kotlinx.coroutines.launch

public class ArrLibraryScreenLambda17
  public constructor(
    private val `$model`: ArrMediaViewModel<out Any?>,
    public val id: Byte
  ) : Function0<Unit> {
  public override operator fun invoke() {
      when (this.id) {
          // Ids 0 and 8 both leave selection mode, and ids 1 through 3 all call refresh.
          0.toByte() -> this.`$model`.selectionState.exitSelectionMode()
          1.toByte() -> this.`$model`.refresh()
          2.toByte() -> this.`$model`.refresh()
          3.toByte() -> this.`$model`.refresh()
          4.toByte() -> this.`$model`.viewModelScope.launch {
              `$model`.loadNextPage()
          }
          5.toByte() -> this.`$model`.viewModelScope.launch {
              `$model`.observeRepositoryState()
          }
          6.toByte() -> this.`$model`.viewModelScope.launch {
              `$model`.monitorSelected()
          }
          7.toByte() -> this.`$model`.viewModelScope.launch {
              `$model`.unmonitorSelected()
          }
          8.toByte() -> this.`$model`.selectionState.exitSelectionMode()
          9.toByte() -> {
              // Toggles select-all. If every item is already selected, the selection is cleared.
              // Otherwise the ids from the current Success state are selected, and nothing happens
              // while the state is not Success.
              val allSelected = this.`$model`.areAllItemsSelected()
              val selectionState = this.`$model`.selectionState
              if (allSelected) {
                  selectionState.clearSelection()
              } else {
                  val success = this.`$model`.uiState.value as? ArrLibrary.Success
                  if (success != null) {
                      // Every item must be an ArrMedia, or the cast throws. Items with a null id
                      // are dropped by mapNotNull, so they can never be selected.
                      selectionState.selectAll(success.items.mapNotNull { (it as ArrMedia).id })
                  }
              }
          }
          10.toByte() -> {
              val currentRepository = this.`$model`.currentRepository
              if (currentRepository != null) {
                  // The instance id is read before launching, so the coroutine targets the
                  // repository that was current when the action ran.
                  val instanceId = currentRepository.instance.id
                  this.`$model`.viewModelScope.launch {
                      `$model`.rssSync(instanceId)
                  }
              }
          }
          11.toByte() -> {
              val currentRepository = this.`$model`.currentRepository
              if (currentRepository != null) {
                  val instanceId = currentRepository.instance.id
                  this.`$model`.viewModelScope.launch {
                      `$model`.missingSearch(instanceId)
                  }
              }
          }
          12.toByte() -> {
              val success = this.`$model`.uiState.value as? ArrLibrary.Success
              if (success != null) {
                  val currentRepository = this.`$model`.currentRepository
                  if (currentRepository != null) {
                      // Ids come from all loaded items, not only the selected ones.
                      val ids = success.items.mapNotNull { (it as ArrMedia).id }
                      // An empty id list launches nothing. The captured currentRepository is used
                      // directly, so a later repository switch does not redirect this refresh.
                      if (ids.isNotEmpty()) {
                          this.`$model`.viewModelScope.launch {
                              currentRepository.refreshMedia(ids)
                          }
                      }
                  }
              }
          }
          13.toByte() -> {
              val currentRepository = this.`$model`.currentRepository
              if (currentRepository != null) {
                  val instanceId = currentRepository.instance.id
                  this.`$model`.viewModelScope.launch {
                      `$model`.cutoffUnmetSearch(instanceId)
                  }
              }
          }
          else -> {
              val currentRepository = this.`$model`.currentRepository
              if (currentRepository != null) {
                  val instanceId = currentRepository.instance.id
                  this.`$model`.viewModelScope.launch {
                      `$model`.refreshMonitoredDownloads(instanceId)
                  }
              }
          }
      }
  }
}
