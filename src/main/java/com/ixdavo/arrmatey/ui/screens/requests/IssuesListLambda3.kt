/*
 * Bundles many small one-argument lambdas into one class, selected by classId. Some return
 * lazy-list keys such as ids or enum names, some return constant content-type strings, some build
 * AnimatedContent transitions, two compute slide offsets from a width, and several only check the
 * argument's type and return Unit. Every branch casts its argument first, so passing the wrong
 * type throws ClassCastException. IssuesListLambda1 uses branches 0, 4, 5 and 6 as key and
 * content-type selectors.
 */
package com.ixdavo.arrmatey.ui.screens.requests

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.seerr.api.model.Comment
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession

class IssuesListLambda3(private val classId: Byte) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                val issuePackage: MediaIssuePackage = argument as MediaIssuePackage
                // Issue id as lazy-list key; Compose rejects duplicate keys, so ids must be unique
                // within one list. Branch 16 returns the same value.
                issuePackage.issue.id
            }
            1 -> {
                val queueItem: QueueItem = argument as QueueItem
                // Only the cast runs, so a non-QueueItem throws and anything else yields Unit;
                // branches 2, 3, 15 and 25 follow the same pattern for their types.
                Unit
            }
            2 -> {
                val tracearrStreamSession: TracearrStreamSession = argument as TracearrStreamSession
                Unit
            }
            3 -> {
                val playbackStreamSession: PlaybackStreamSession = argument as PlaybackStreamSession
                Unit
            }
            4 -> {
                // The key joins server type and id, e.g. server type S with id 42 gives S_42, so
                // equal ids from different servers stay distinct.
                val unifiedMediaItem: UnifiedMediaItem = argument as UnifiedMediaItem
                "" + unifiedMediaItem.serverType.toString() + "_" + unifiedMediaItem.id
            }
            5 -> {
                // A constant content type marks every continue-watching item as the same kind so
                // lazy lists can reuse their compositions; 6, 9, 17, 19, 21 and 23 do the same for
                // other item kinds.
                val unifiedMediaItem: UnifiedMediaItem = argument as UnifiedMediaItem
                "continue_watching_item"
            }
            6 -> {
                val discoverResult: DiscoverResult = argument as DiscoverResult
                "discover_feed_poster"
            }
            7 -> {
                val transitionScope: AnimatedContentTransitionScope<*> = argument as AnimatedContentTransitionScope<*>
                // Enters fading in while sliding from a quarter width to the right and exits
                // fading out while sliding a quarter width to the left, with offsets computed by
                // branches 10 and 11.
                val enter = fadeIn().plus(slideInHorizontally(initialOffsetX = IssuesListLambda3(10) as (Int) -> Int))
                val exit = fadeOut().plus(slideOutHorizontally(targetOffsetX = IssuesListLambda3(11) as (Int) -> Int))
                ContentTransform(enter, exit)
            }
            8 -> {
                val discoverCategory: DiscoverCategory = argument as DiscoverCategory
                // The enum name serves as a key for category entries; 18 and 20 key issue and
                // request states the same way.
                discoverCategory.name
            }
            9 -> {
                val discoverCategory: DiscoverCategory = argument as DiscoverCategory
                "discover_category_chip"
            }
            // Integer division truncates toward zero: a width of 400 gives 100, and 402 also gives
            // 100.
            10 -> {
                (argument as Int) / 4
            }
            // Negated before dividing, so a width of 400 gives -100 and 402 also gives -100.
            11 -> {
                (-(argument as Int)) / 4
            }
            12 -> {
                val transitionScope: AnimatedContentTransitionScope<*> = argument as AnimatedContentTransitionScope<*>
                // Scales up from 92% while fading in over 300 ms; the exit runs the reverse in a
                // shorter 200 ms.
                val enter = fadeIn(tween<Float>(300, 0)).plus(scaleIn(tween<Float>(300, 0), 0.92f))
                val exit = fadeOut(tween<Float>(200, 0)).plus(scaleOut(tween<Float>(200, 0), 0.92f))
                ContentTransform(enter, exit)
            }
            13 -> {
                // Branches 13 and 14 build the same 300 ms crossfade with no delay.
                val transitionScope: AnimatedContentTransitionScope<*> = argument as AnimatedContentTransitionScope<*>
                val enter = fadeIn(tween<Float>(300, 0))
                val exit = fadeOut(tween<Float>(300, 0))
                ContentTransform(enter, exit)
            }
            14 -> {
                val transitionScope: AnimatedContentTransitionScope<*> = argument as AnimatedContentTransitionScope<*>
                val enter = fadeIn(tween<Float>(300, 0))
                val exit = fadeOut(tween<Float>(300, 0))
                ContentTransform(enter, exit)
            }
            15 -> {
                val drawScope: DrawScope = argument as DrawScope
                Unit
            }
            16 -> {
                val issuePackage: MediaIssuePackage = argument as MediaIssuePackage
                issuePackage.issue.id
            }
            17 -> {
                val issuePackage: MediaIssuePackage = argument as MediaIssuePackage
                "compact_issue_card"
            }
            18 -> {
                val issueState: IssueState = argument as IssueState
                issueState.name
            }
            19 -> {
                val issueState: IssueState = argument as IssueState
                "issue_state_chip"
            }
            20 -> {
                val requestState: RequestState = argument as RequestState
                requestState.name
            }
            21 -> {
                val requestState: RequestState = argument as RequestState
                "request_state_chip"
            }
            22 -> {
                val mediaRequestPackage: MediaRequestPackage = argument as MediaRequestPackage
                mediaRequestPackage.request.id
            }
            23 -> {
                val mediaRequestPackage: MediaRequestPackage = argument as MediaRequestPackage
                "compact_request_card"
            }
            24 -> {
                val arrMedia: ArrMedia = argument as ArrMedia
                arrMedia.statusProgress
            }
            25 -> {
                val drawScope: DrawScope = argument as DrawScope
                Unit
            }
            26 -> {
                val transitionScope: AnimatedContentTransitionScope<*> = argument as AnimatedContentTransitionScope<*>
                // Only the fades use 220 ms tweens; the 92% scale runs on the library's default
                // animation spec.
                val enter = fadeIn(tween<Float>(220, 0)).plus(scaleIn(initialScale = 0.92f))
                val exit = fadeOut(tween<Float>(220, 0)).plus(scaleOut(targetScale = 0.92f))
                ContentTransform(enter, exit)
            }
            27 -> {
                val transitionScope: AnimatedContentTransitionScope<*> = argument as AnimatedContentTransitionScope<*>
                // Plain crossfade with default specs on both sides.
                val enter = fadeIn()
                val exit = fadeOut()
                ContentTransform(enter, exit)
            }
            28 -> {
                val comment: Comment = argument as Comment
                comment.id
            }
            else -> {
                // Every classId outside 0 to 28 lands here and returns the request id, the same
                // result as branch 22.
                val mediaRequestPackage: MediaRequestPackage = argument as MediaRequestPackage
                mediaRequestPackage.request.id
            }
        }
    }
}
