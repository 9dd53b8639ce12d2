/*
 * Renders the top bar of the unified library screen for one side of an animated switch. With a
 * true flag it shows a selection bar driven by the selected count and the view model's
 * all-selected check. With false it builds a search app bar whose placeholder names the active
 * tab's instance or integration. The captured states and view model are handed on to the action
 * lambdas, so the bar reads and updates the same screen state.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.`SegmentedButtonKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryTabTarget
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearch
import com.ixdavo.arrmatey.utils.mokoString

class UnifiedLibraryScreenLambda21(
  private val `$model`: UnifiedLibraryViewModel,
  private val `$activeTarget`: UnifiedLibraryTabTarget,
  private val `$searchFieldState`: TextFieldState,
  private val `$selectedCount$delegate`: State<Int>,
  private val `$isSearching`: Boolean,
  private val `$filterBy`: State<Any>,
  private val `$sortBy`: State<Any>,
  private val `$sortOrder`: MutableState<Any>,
  private val `$gridState`: State<Any>,
  private val `$context`: Context,
  private val `$externalSearchRef`: MutableState<Any>,
) : Function2<AnimatedContentScope, Boolean, Unit> {
  @Composable
  public override operator fun invoke(scope: AnimatedContentScope, it: Boolean) {
    // The animated boolean switches between the selection bar and the search bar.
    if (it) {
      // Reading the delegate's value inside the composable makes this bar recompose when the
      // selected count changes.
      val selectedCount: Int = `$selectedCount$delegate`.`value`
      val onClose: Function0<Unit> = UnifiedLibraryScreenLambda37(`$model`, 5)
		  val onSelectAll: Function0<Unit> = UnifiedLibraryScreenLambda37(`$model`, 6)
      // areAllItemsSelected is evaluated again on every recomposition, not cached.
      SelectionTopBar(
		  selectedCount = selectedCount, 
		  onClose = onClose, onSelectAll = onSelectAll, 
		  isAllSelected = `$model`.areAllItemsSelected()
		  )
    } else {
      // The when covers both tab target kinds with no else branch, so a new kind added to the
      // sealed type would fail to compile here.
      val string: String = when (val target = this.`$activeTarget`) {
        is UnifiedLibraryTabTarget.Arr -> mokoString(MR.strings.search_placeholder, target.instance.label)
        is UnifiedLibraryTabTarget.MediaServer -> mokoString(MR.strings.search_placeholder, target.integration.label)
      }
      val onContextMenuState = `SegmentedButtonKt$$ExternalSyntheticLambda1`(29, `$isSearching`)
		  val content = BazarrScreenLambda2(`$activeTarget`, `$model`, `$filterBy`, `$sortBy`, `$sortOrder`, `$gridState`)
      val searchContent = RequestsScreenLambda7(`$activeTarget`, `$context`, `$model`, `$externalSearchRef`, 17)

		  // No title or settings handler is given, the search bar is collapsable, and
		  // searchContent replaces the normal actions while a search is active.
		  ArrAppBarWithSearch(state = `$searchFieldState`, title = null, collapsableSearch = true, openSettings = null, placeholder = string, onContextMenuState = onContextMenuState, actions = content, content = null, actionsWhileSearching = searchContent)
    }
  }
}
