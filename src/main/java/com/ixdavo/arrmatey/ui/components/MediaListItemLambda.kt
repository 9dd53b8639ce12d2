/*
 * Turns list rows into lazy-list keys and content types, and also supplies AnimatedContent
 * transforms, a keyframes setup and no-op callbacks, with classId choosing which one an instance
 * performs. Every branch casts its argument first, so a caller passing the wrong type gets a
 * ClassCastException. MediaListScopeBuilder pairs instances 0 and 11 as the key and content type
 * for search results. ArrMediaListItemLambda draws one ArrMedia row and wires its tap and long
 * press to MediaSelectOrOpenAction and MediaSelectionAction with classId 1.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ComicIssue
import com.ixdavo.arrmatey.arr.api.model.SearchAuthor
import com.ixdavo.arrmatey.arr.api.model.SearchNarrator
import com.ixdavo.arrmatey.bazarr.api.model.ProviderSubtitleResult
import com.ixdavo.arrmatey.discover.model.SearchFilter
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.seerr.api.model.CastMember
import com.ixdavo.arrmatey.seerr.api.model.CrewMember
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.ProductionCompany
import com.ixdavo.arrmatey.seerr.api.model.ProductionCountry
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixdavo.arrmatey.utils.AspectRatio

// classId selects the key, content type, transition or no-op this instance stands for
internal class MediaListItemLambda(private val classId: Byte) : (Any?) -> Any {
    /**
     * Each branch returns one of four things: a key, a content-type string, a ContentTransform, or
     * Unit. A classId with no branch of its own falls to else, which expects a UnifiedMediaItem.
     */
    public override fun invoke(p1: Any?): Any = when (classId) {
        0.toByte() -> (p1 as SearchResult).id
        // Branches that only cast and return Unit act as empty callbacks, but the cast still
        // rejects an argument of another type.
        1.toByte() -> { p1 as ComicIssue; Unit }
        2.toByte() -> {
            p1 as AnimatedContentTransitionScope<*>
            // Enter runs for 300 ms and exit for 200 ms, and both scale between 0.9 and full size,
            // so the old content leaves faster than the new content arrives.
            ContentTransform(
                fadeIn(tween(300)) + scaleIn(tween(300), initialScale = 0.9f),
                fadeOut(tween(200)) + scaleOut(tween(200), targetScale = 0.9f)
            )
        }
        // Joining the media type and the id gives results that share an id but differ in type
        // separate keys. For example, type X with id 5 gives "X_5".
        3.toByte() -> (p1 as DiscoverResult).let { "${it.mediaType}_${it.id}" }
        4.toByte() -> { p1 as DiscoverResult; "discover_item" }
        5.toByte() -> { p1 as DrawScope; Unit }
        6.toByte() -> { p1 as String; Unit }
        7.toByte() -> { p1 as String; Unit }
        8.toByte() -> {
            p1 as AnimatedContentTransitionScope<*>
            ContentTransform(scaleIn() + fadeIn(), scaleOut() + fadeOut())
        }
        9.toByte() -> (p1 as SearchFilter).id
        10.toByte() -> { p1 as SearchFilter; "media_instance_filter_chip" }
        11.toByte() -> { p1 as SearchResult; "search_result" }
        // Branches 12 and 17 give the same guid key but pair with different content types,
        // media_item and poster_grid_item, so list rows and grid cells are never reused for each
        // other.
        12.toByte() -> (p1 as ArrMedia).guid
        13.toByte() -> { p1 as ArrMedia; "media_item" }
        14.toByte() -> (p1 as SearchAuthor).name
        15.toByte() -> (p1 as SearchNarrator).name
        // The key falls back from title to name and then to an empty string, so two results with
        // neither value would share the same key.
        16.toByte() -> (p1 as DiscoverResult).let { it.title ?: it.name ?: "" }
        17.toByte() -> (p1 as ArrMedia).guid
        18.toByte() -> { p1 as ArrMedia; "poster_grid_item" }
        19.toByte() -> {
            @Suppress("UNCHECKED_CAST")
            (p1 as KeyframesSpec.KeyframesSpecConfig<Float>).apply {
                durationMillis = 1200
                0.0f at 0 using LinearEasing
                1.0f at 1000 using FastOutSlowInEasing
                1.0f at 1200
            }
            Unit
        }
        20.toByte() -> {
            p1 as AnimatedContentTransitionScope<*>
            ContentTransform(scaleIn() + fadeIn(), scaleOut() + fadeOut())
        }
        21.toByte() -> (p1 as CastMember).id
        22.toByte() -> (p1 as CrewMember).id
        23.toByte() -> (p1 as ProductionCountry).name
        24.toByte() -> (p1 as ProductionCompany).name
        25.toByte() -> {
            p1 as AnimatedContentTransitionScope<*>
            val easing = FastOutSlowInEasing
            // Both sides scale from or to 0.7 about the center with FastOutSlowIn easing. Entering
            // takes 300 ms and exiting takes 150 ms.
            ContentTransform(
                fadeIn(tween(durationMillis = 300, easing = easing)) +
                    scaleIn(
                        animationSpec = tween(durationMillis = 300, easing = easing),
                        initialScale = 0.7f,
                        transformOrigin = TransformOrigin.Center
                    ),
                fadeOut(tween(durationMillis = 150, easing = easing)) +
                    scaleOut(
                        animationSpec = tween(durationMillis = 150, easing = easing),
                        targetScale = 0.7f,
                        transformOrigin = TransformOrigin.Center
                    )
            )
        }
        26.toByte() -> { p1 as SemanticsPropertyReceiver; Unit }
        // The key joins the string forms of provider and subtitle, so provider p with subtitle s
        // gives "p:s".
        27.toByte() -> (p1 as ProviderSubtitleResult).let { "${it.provider}:${it.subtitle}" }
        28.toByte() -> (p1 as UnifiedMediaItem).id
        else -> { p1 as UnifiedMediaItem; "media_server_list_item" }
    }
}

/**
 * Holds everything one row of the media list needs, so invoke takes only the row index, which must
 * be within items. (The first commit's other class named MediaListItemLambda, renamed: one name
 * can't hold both.)
 */
internal class ArrMediaListItemLambda(
    private val items: List<ArrMedia>,
    private val aspectRatio: AspectRatio,
    private val onItemClick: (item: ArrMedia) -> Unit,
    private val showBannerBackground: Boolean,
    private val multiSelectState: MultiSelectState<Long>,
    private val selectedItems: State<Set<Long>>,
    private val isInSelectionMode: State<Boolean>,
) {
    /**
     * The onClick lambda reads isInSelectionMode.value when the tap happens. onLongClick, by
     * contrast, is built with the value read during this composition. It is therefore current only
     * as of the last recomposition.
     */
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Selected comes from whether selectedItems holds the item's id, and a tap and a long press
        // select as on the poster grid. The State values are read here, so a change to them
        // recomposes this row.
        MediaItem(
            aspectRatio = aspectRatio,
            media = items[index],
            onClick = { MediaSelectOrOpenAction(isInSelectionMode.value, multiSelectState, it, onItemClick, 1)() },
            showBanner = showBannerBackground,
            showSearchButton = false,
            coverPainter = null,
            placeholderPainter = null,
            onLongClick = MediaSelectionAction(isInSelectionMode.value, multiSelectState, items[index], 1),
            selected = items[index].id in selectedItems.value,
        )
    }
}
