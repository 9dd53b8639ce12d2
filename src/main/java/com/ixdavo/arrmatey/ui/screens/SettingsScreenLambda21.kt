/*
 * Implements one Function1 whose behaviour is fixed by classId at construction, so a single class
 * supplies many lazy-list, lazy-grid and animation lambdas. Each call casts item to the type its
 * branch expects and returns an item key, a grid span, an offset, a transition spec or Unit.
 * Passing another type fails with a ClassCastException.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.ixdavo.arrmatey.compose.DashboardCardService
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaLibrary
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHomeStatSection
import com.ixdavo.arrmatey.tautulli.state.TautulliUserItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserDetail
import com.ixdavo.arrmatey.tracearr.api.model.TracearrViolation

// Shared single-argument lambda bodies, selected by classId.
internal class SettingsScreenLambda21(
    private val classId: Int,
) : Function1<Any, Any> {

    /**
     * The branch never changes for an instance, so each classId must be paired with the argument
     * type that its branch casts to.
     */
    override fun invoke(item: Any): Any = when (classId) {
        0 -> {
            (item as LazyListScope).item { }
        }
        // Cases 1 to 3 stretch the item across the whole grid line, so maxLineSpan 3 gives
        // GridItemSpan(3).
        1 -> GridItemSpan((item as LazyGridItemSpanScope).maxLineSpan)
        2 -> GridItemSpan((item as LazyGridItemSpanScope).maxLineSpan)
        3 -> GridItemSpan((item as LazyGridItemSpanScope).maxLineSpan)
        // A result with mediaType movie and id 42 yields the key movie_42.
        4 -> (item as DiscoverResult).let { "${it.mediaType}_${it.id}" }
        5 -> "person_credit_item"
        // Uses the stat id's value first, then the title, and falls back to an empty string when
        // both are null.
        6 -> (item as TautulliHomeStatSection).let { it.statId?.value ?: it.statTitle ?: "" }
        7 -> "tautulli_user_${(item as TautulliUserItem).user.userId}"
        8 -> 3
        9 -> "active_${(item as TracearrStreamSession).id}"
        10 -> "history_${(item as TracearrHistoryItem).id}"
        // Unlike case 9, this returns the bare id with no prefix.
        11 -> (item as TracearrStreamSession).id
        12 -> "history_${(item as TracearrHistoryItem).id}"
        13 -> "user_history_${(item as TracearrHistoryItem).id}"
        14 -> Unit
        15 -> "user_${(item as TracearrUserDetail).id}"
        16 -> "violation_${(item as TracearrViolation).id}"
        // New content fades and slides in over 200 ms after a 50 ms delay, and old content fades
        // and slides out over 150 ms. Both offsets are minus half the height, so content moves in
        // from above and leaves upward.
        17 -> {
            fadeIn(animationSpec = tween(200, delayMillis = 50)) +
            slideInVertically(animationSpec = tween(200, delayMillis = 50)) { -it / 2 } togetherWith
            fadeOut(animationSpec = tween(150)) +
            slideOutVertically(animationSpec = tween(150)) { -it / 2 }
        }
        18 -> (item as UnifiedMediaLibrary).id
        // Integer division truncates toward zero, so 300 gives -150 and 5 gives -2.
        19 -> -(item as Int) / 2
        20 -> -(item as Int) / 2
        21 -> Unit
        22 -> ((item as Pair<*, *>).first as DashboardCardService).name
        23 -> Unit
        24 -> Unit
        25 -> Unit
        26 -> Unit
        27 -> Unit
        28 -> Unit
        else -> Unit
    }
}
