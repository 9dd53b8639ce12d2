/*
 * Helpers that animate movement toward an index. One wraps the caller's ScrollScope and this list
 * state in a layout scroll scope, then animates the list's scroll to an item. The other animates
 * an integer Animatable to a target index, using the spec that a measure policy supplies. Both
 * suspend until their animation ends.
 */
package androidx.compose.foundation.lazy

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.animateScrollToItem
import androidx.compose.foundation.pager.`PagerScrollScopeKt$LazyLayoutScrollScope$1`
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy
import com.ixdavo.arrmatey.client.paging.PageInfo
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.IssuesResponse
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.CoroutineScope

suspend fun LazyListState.animateScrollToItemInState(scope: ScrollScope, index: Int) {
  val localState = this
  // The density comes from the latest layout info snapshot and is handed to the scroll animation.
  val density = localState.layoutInfoState.value.density

  // The wrapper turns the scroll scope and this state into the scope that animateScrollToItem runs
  // on.
  `PagerScrollScopeKt$LazyLayoutScrollScope$1`(scope, localState, 1)
    .animateScrollToItem(index, 100, density)
}

suspend fun CoroutineScope.animateToIndex(
  state: Animatable<Int, AnimationVector1D>,
  targetIndex: Int,
  policy: SegmentedButtonContentMeasurePolicy
) {
  // If another animateTo starts on the same Animatable, it cancels this one.
  state.animateTo(targetIndex, policy.animationSpec)
}
