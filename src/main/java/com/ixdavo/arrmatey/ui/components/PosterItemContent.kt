/*
 * Wraps a complete PosterItem call for an Arr media entry in an object. The constructor takes
 * every argument, including the media, instance type, styling, optional click handler, optional
 * overlay, a prepared Ktor HttpRequestData and two nullable library flags, and invoke forwards
 * them in order.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius
import io.ktor.client.request.HttpRequestData

class PosterItemContent(
    private val media: ArrMedia,
    private val modifier: Modifier,
    private val type: InstanceType,
    private val isSelected: Boolean,
    private val onClick: ((ArrMedia) -> Unit)?,
    private val isEnabled: Boolean,
    private val elevation: PosterElevation,
    private val radius: PosterRadius,
    private val ratio: AspectRatio,
    private val extra: Any?,
    private val overlay: @Composable (BoxScope.() -> Unit)?,
    private val request: HttpRequestData,
    private val isInLibrary: Boolean?,
    private val isAvailable: Boolean?,
) {

    @Composable
    operator fun invoke() {
        // onClick, overlay, isInLibrary and isAvailable stay nullable all the way through, so how
        // null is treated is decided by PosterItem, not here.
        PosterItem(
            media,
            modifier,
            type,
            isSelected,
            onClick,
            isEnabled,
            elevation,
            radius,
            ratio,
            extra,
            overlay,
            request,
            isInLibrary,
            isAvailable
        )
    }
}
