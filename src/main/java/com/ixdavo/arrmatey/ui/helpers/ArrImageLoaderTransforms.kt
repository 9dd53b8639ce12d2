/*
 * Packs many small one-argument functions into one class: the classId given at construction picks
 * a branch, and each call casts its argument to that branch's type and returns one value from it.
 * Branches read record fields, compute slide offsets, test navigation keys and pick content
 * transitions; a wrong argument type fails the cast with ClassCastException.
 */
package com.ixdavo.arrmatey.ui.helpers

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.navigation3.runtime.NavKey
import coil3.request.ImageRequest
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSubtitle
import com.ixdavo.arrmatey.bazarr.api.model.BazarrWantedEpisode
import com.ixdavo.arrmatey.bazarr.api.model.BazarrWantedMovie
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.navigation.ArrScreen
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.ui.components.navigation.forwardSlideTransform
import com.ixdavo.arrmatey.ui.components.navigation.popSlideTransform

class ArrImageLoaderTransforms(
    private val classId: Byte
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                // Branches 0, 11 and 12 read the same three integration properties that the
                // interceptor passes to findMatch, and 13 to 15 do the same for Instance.
                p0 as MediaServerIntegration
                p0.url
            }
            1 -> {
                p0 as UnifiedMediaItem
                p0.title
            }
            2 -> {
                p0 as UnifiedMediaItem
                p0.id
            }
            3 -> {
                // Every item yields the same constant string; the item itself is only
                // type-checked.
                p0 as UnifiedMediaItem
                "media_server_poster"
            }
            4 -> {
                // Integer division truncates toward zero, so 400 gives -100 and 7 gives -1; branch
                // 5 is identical.
                p0 as Int
                -p0 / 4
            }
            5 -> {
                p0 as Int
                -p0 / 4
            }
            6 -> {
                // True only for the Library arr screen and the media Search screen; any other key
                // gives false.
                p0 as NavKey
                p0 is ArrScreen.Library || p0 is MediaScreen.Search
            }
            7 -> {
                // Branches 7 and 9 return the pop slide transform and 8 and 10 the forward one,
                // each pair identical.
                p0 as AnimatedContentTransitionScope<*>
                popSlideTransform()
            }
            8 -> {
                p0 as AnimatedContentTransitionScope<*>
                forwardSlideTransform()
            }
            9 -> {
                p0 as AnimatedContentTransitionScope<*>
                popSlideTransform()
            }
            10 -> {
                p0 as AnimatedContentTransitionScope<*>
                forwardSlideTransform()
            }
            11 -> {
                p0 as MediaServerIntegration
                p0.effectiveBaseUrl
            }
            12 -> {
                p0 as MediaServerIntegration
                p0.localNetworkEndpoint
            }
            13 -> {
                p0 as Instance
                p0.url
            }
            14 -> {
                p0 as Instance
                p0.effectiveBaseUrl
            }
            15 -> {
                p0 as Instance
                p0.localNetworkEndpoint
            }
            16 -> {
                // Branches 16 and 17 ignore the request and return Unit.
                p0 as ImageRequest
                Unit
            }
            17 -> {
                p0 as ImageRequest
                Unit
            }
            18 -> {
                p0 as InstanceType
                p0.name
            }
            19 -> {
                p0 as InstanceType
                p0.name
            }
            20 -> {
                p0 as AnimatedContentTransitionScope<Any?>
                // Plus binds tighter than the infix togetherWith, so fade-in plus slide-in enter
                // and fade-out plus slide-out exit. Entering runs from 50 ms to 250 ms, starting
                // half its height above, e.g. -400 for 800 pixels; exiting ends at 150 ms, moving
                // up by half its height.
                fadeIn(
                    animationSpec = tween(durationMillis = 200, delayMillis = 50)
                ) + slideInVertically(
                    animationSpec = tween(durationMillis = 200, delayMillis = 50),
                    initialOffsetY = { fullHeight -> -fullHeight / 2 }
                ) togetherWith fadeOut(
                    animationSpec = tween(durationMillis = 150)
                ) + slideOutVertically(
                    animationSpec = tween(durationMillis = 150),
                    targetOffsetY = { fullHeight -> -fullHeight / 2 }
                )
            }
            21 -> {
                // Halves the size and negates it, e.g. 300 gives -150 and 5 gives -2; branch 22 is
                // identical.
                p0 as Int
                -p0 / 2
            }
            22 -> {
                p0 as Int
                -p0 / 2
            }
            23 -> {
                p0 as BazarrSubtitle
                p0.name
            }
            24 -> {
                p0 as BazarrWantedMovie
                p0.radarrId
            }
            25 -> {
                p0 as BazarrWantedMovie
                p0.title
            }
            26 -> {
                p0 as BazarrWantedMovie
                null
            }
            27 -> {
                p0 as BazarrWantedMovie
                p0.missingSubtitles
            }
            28 -> {
                p0 as BazarrWantedEpisode
                p0.sonarrEpisodeId
            }
            else -> {
                // Any classId not listed, including negative ones and values above 28, lands here
                // and expects a BazarrWantedEpisode.
                p0 as BazarrWantedEpisode
                p0.seriesTitle
            }
        }
    }
}
