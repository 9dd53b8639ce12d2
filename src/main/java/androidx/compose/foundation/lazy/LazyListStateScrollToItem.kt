/*
 * These helpers jump list, grid and staggered-grid states straight to an item index, with no
 * animation; the grid helper also resets pending item animations and forces a remeasure.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.instances.repository.LibraryRepository

fun LazyListState.snapLazyListToIndex(index: Int) {
  snapToItemIndexInternal(index)
}

fun LazyGridState.snapLazyGridToIndex(index: Int) {
  val offset = 0
  // Pending item animations no longer apply once the position actually changes.
  if (scrollPosition.index != index || scrollPosition.scrollOffset != offset) {
    itemAnimator.releaseAnimations()
    itemAnimator.keyIndexMap = null
    itemAnimator.firstVisibleIndex = -1
  }
  // Offset zero puts the item's start at the viewport edge.
  scrollPosition.update(index, offset)
  // Clearing the key keeps the next measure from restoring the position by item key.
  scrollPosition.lastKnownFirstItemKey = null
  // This is null before layout attaches, so the new position then waits for the next measure.
  remeasurement?.forceRemeasure()
}

fun LazyStaggeredGridState.snapStaggeredGridToIndex(index: Int) {
  snapToItemInternal(index)
}
