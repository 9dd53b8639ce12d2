/*
 * Captures all the arguments for one MediaItem poster card and replays them when the object is
 * invoked as composable content. Nothing is computed here. Each field is read at invocation time
 * and forwarded by name, so the card shows the values captured at construction, not later changes
 * made by the caller.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius
import io.ktor.client.request.HttpRequestData

/**
 * There are twenty-one constructor values. Callers that construct this class positionally must
 * follow this declared order, because several neighbouring fields share a type and a swap would
 * compile without error.
 */
class MediaListLambda3(
    private val aspectRatio: AspectRatio,
    private val media: ArrMedia,
    private val onNavigate: (ArrMedia) -> Unit,
    private val modifier: Modifier,
    private val selected: Boolean,
    private val selectionMode: Boolean,
    private val intercept: Boolean,
    private val mediaServerItemCount: Any?,
    private val onSelect: Any?,
    private val blurNsfw: Blur,
    private val elevation: PosterElevation,
    private val radius: PosterRadius,
    private val requestData: HttpRequestData,
    private val showWantedProgress: Boolean?,
    private val showSize: Boolean?,
    private val showAvailability: Boolean?,
    private val selectionTint: Color,
    private val availabilityOverrides: List<String>,
    private val sizeOverrides: List<Pair<String, String>>,
    private val mediaServerType: MediaServerType,
    private val showCameraOnAvailable: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Three fields change name on the way through: showSize becomes showSizeOverride,
        // showAvailability becomes showAvailabilityOverride and sizeOverrides becomes
        // sizeOverride. Renaming one of these fields here needs the matching named argument
        // updated too, and because the arguments are named, reordering the fields does not change
        // where each value lands.
        MediaItem(
            aspectRatio = this.aspectRatio,
            media = this.media,
            onNavigate = this.onNavigate,
            modifier = this.modifier,
            selected = this.selected,
            selectionMode = this.selectionMode,
            intercept = this.intercept,
            mediaServerItemCount = this.mediaServerItemCount,
            onSelect = this.onSelect,
            blurNsfw = this.blurNsfw,
            elevation = this.elevation,
            radius = this.radius,
            requestData = this.requestData,
            showWantedProgress = this.showWantedProgress,
            showSizeOverride = this.showSize,
            showAvailabilityOverride = this.showAvailability,
            selectionTint = this.selectionTint,
            availabilityOverrides = this.availabilityOverrides,
            sizeOverride = this.sizeOverrides,
            mediaServerType = this.mediaServerType,
            showCameraOnAvailable = this.showCameraOnAvailable
        )
    }
}
