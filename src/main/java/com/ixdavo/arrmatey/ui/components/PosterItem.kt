/*
 * Poster cards for three media sources, each built on one shared composable that draws a cropped
 * image in a fixed-ratio box, stacks a fallback and an overlay layer on it, and can add a footer.
 * Each source-specific PosterItem chooses the image model, tracks whether remote loading failed,
 * and supplies its own fallback text, badges and footer to the shared card. The small badge
 * composables are circular, translucent surfaces around one tinted icon. The status, type and
 * in-library badges are meant to be placed inside a poster's overlay slot.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.SeerrMediaStatus
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.no_title
import com.ixdavo.arrmatey.shared.type_movie
import com.ixdavo.arrmatey.shared.type_person
import com.ixdavo.arrmatey.shared.type_series
import com.ixdavo.arrmatey.ui.helpers.rememberRemoteImageData
import com.ixdavo.arrmatey.ui.theme.ArrLightPurple
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.compose.painterResource

/**
 * Used by every PosterItem overload; the media argument is untyped so that it can take either a
 * Painter or anything the image loader accepts as a model, such as a URL, request data or an empty
 * string.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BasePosterItem(
    media: Any,
    modifier: Modifier,
    enabled: Boolean = true,
    bordered: Boolean = false,
    elevation: PosterElevation = PosterElevation.Medium,
    radius: PosterRadius = PosterRadius.Medium,
    ratio: AspectRatio = AspectRatio.Poster,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    fallback: @Composable BoxScope.() -> Unit = {},
    overlay: @Composable BoxScope.() -> Unit = {},
    footer: @Composable ColumnScope.() -> Unit = {},
    showFooter: Boolean = false,
) {
    val shape = RoundedCornerShape(radius.radius)
    val shadowElevation = elevation.elevation
    val color = MaterialTheme.colorScheme.surfaceContainerHigh
    val contentColor = MaterialTheme.colorScheme.onSurface
    val border = if (bordered) BorderStroke(4.dp, ArrLightPurple) else null
    // A click modifier is attached only when at least one callback exists, so a card with neither
    // callback gets no ripple or click semantics; onClick is wrapped in a lambda so that a
    // long-press-only card still gets a non-null tap handler that does nothing.
    val clickableModifier =
        if (onClick != null || onLongClick != null)
            Modifier.combinedClickable(
                enabled = enabled,
                onLongClick = onLongClick,
                onClick = { onClick?.invoke() }
            )
        else
            Modifier

    // The caller's modifier comes first, so sizing and padding given by the caller apply outside
    // the clickable area and the border.
    Surface(
        modifier = modifier
            .then(clickableModifier),
        shape = shape,
        color = color,
        contentColor = contentColor,
        shadowElevation = shadowElevation,
        border = border,
    ) {
        Column {
            // The image box takes the full width, and its height follows from the ratio; at a
            // width of 120dp and a ratio of 2/3, for example, the box is 180dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio.ratio)
            ) {
                // A Painter is drawn directly; any other value goes to the asynchronous loader, so
                // a local placeholder never goes through the network path.
                if (media is Painter) {
                    Image(
                        painter = media,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.matchParentSize()
                    )
                } else {
                    AsyncImage(
                        model = media,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.matchParentSize(),
                    )
                }
                // Fallback is composed before overlay, so badges and selection marks stay on top
                // of any fallback title text.
                fallback()
                overlay()
            }
            // The footer lambda is ignored unless showFooter is true, so callers can always pass
            // one.
            if (showFooter) {
                footer()
            }
        }
    }
}

/**
 * Draws a check in a translucent circle; the size argument applies to the icon only, so with the
 * defaults the circle's content measures 16 + 2×4 = 24dp.
 */
@Composable
fun InLibraryBadgeOverlay(
    modifier: Modifier = Modifier,
    size: Dp = 16.dp,
    padding: Dp = 4.dp,
    borderWidth: Dp = 1.dp,
) {
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.9f),
        shadowElevation = 2.dp,
        border = BorderStroke(
            borderWidth,
            MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)
        )
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                Icons.Filled.Check,
                contentDescription = "In Library",
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .padding(padding)
                    .size(size)
            )
        }
    }
}

/**
 * The border and the icon both use the server type's brand color, and the accessibility label is
 * built from the type's name.
 */
@Composable
fun MediaServerBadgeOverlay(
    type: MediaServerType,
    modifier: Modifier = Modifier,
    size: Dp = 16.dp,
    padding: Dp = 4.dp,
    borderWidth: Dp = 1.5.dp,
) {
    val mutedTint = MaterialTheme.colorScheme
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = mutedTint.surface.copy(alpha = 0.95f),
        border = BorderStroke(
            width = borderWidth,
            color = type.brandColor
        ),
        shadowElevation = 2.dp
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            Icon(
                Icons.Filled.PlayArrow,
                contentDescription = "On ${type.name}",
                tint = type.brandColor,
                modifier = Modifier
                    .padding(padding)
                    .size(size)
            )
        }
    }
}

/**
 * Declared on BoxScope so it can align itself to the poster's top-start corner; it can only be
 * called inside a Box, such as the overlay slot.
 */
@Composable
fun BoxScope.MediaTypeOverlay(
    type: RequestType
) {
    // Tv and Person have their own labels, and every other request type falls back to the movie
    // label; the first letter is then uppercased, so "series" becomes "Series".
    val text = when (type) {
        RequestType.Tv -> mokoString(MR.strings.type_series)
        RequestType.Person -> mokoString(MR.strings.type_person)
        else -> mokoString(MR.strings.type_movie)
    }.replaceFirstChar { char -> char.uppercase() }

    MediaRequestTypeChip(
        text,
        type,
        Modifier.align(Alignment.TopStart).padding(8.dp)
    )
}

/**
 * Arr library poster that also supports multi-selection keyed by the media id as a Long.
 */
@Composable
fun PosterItem(
    media: ArrMedia,
    modifier: Modifier = Modifier,
    type: InstanceType? = null,
    showFooter: Boolean = false,
    onClick: ((ArrMedia) -> Unit)? = null,
    enabled: Boolean = true,
    elevation: PosterElevation = PosterElevation.Medium,
    radius: PosterRadius = PosterRadius.Medium,
    ratio: AspectRatio = AspectRatio.Poster,
    posterModel: Any? = null,
    overlay: @Composable BoxScope.() -> Unit = {},
    selectionState: MultiSelectState<Long> = MultiSelectState(),
    selectionMode: Boolean? = null,
    selected: Boolean? = null,
) {
    // Explicit selectionMode and selected values take precedence over the shared selection state,
    // so a caller can force either value without touching that state.
    val inSelectionMode = selectionMode ?: selectionState.isSelectionMode.collectAsStateWithLifecycle().value
    // A null media id is never treated as selected, even when the selection set is not empty.
    val isSelected = selected
        ?: (media.id?.let { id -> selectionState.selectedIds.value.contains(id.toLong()) } ?: false)
    // Set by the image loader's callbacks, and read by the fallback to show the title when the
    // poster can't load.
    var imageFailed by remember { mutableStateOf(false) }
    // When posterModel is given, no remote request is made, so imageFailed stays false and the
    // title fallback never shows.
    val model = posterModel ?: rememberRemoteImageData(
        url = media.poster?.remoteUrl,
        onSuccess = { _, _ -> imageFailed = false },
        onError = { _, _ -> imageFailed = true },
    )

    // bordered follows isSelected alone, while the check icon also needs selection mode, so a
    // forced selected = true outside selection mode shows the border without the icon.
    BasePosterItem(
        media = model,
        modifier = modifier,
        enabled = enabled,
        bordered = isSelected,
        elevation = elevation,
        radius = radius,
        ratio = ratio,
        // In selection mode a tap toggles this id and otherwise opens the item; a long press outside
        // selection mode enters it with this id selected.
        onClick = MediaSelectOrOpenAction(inSelectionMode, selectionState, media, onClick, 1),
        onLongClick = MediaSelectionAction(inSelectionMode, selectionState, media, 1),
        fallback = {
            if (imageFailed) {
                // media.title may be null; orEmpty turns it into an empty string.
                Text(
                    text = media.title.orEmpty(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(8.dp)
                )
            }
        },
        overlay = {
            overlay()
            if (inSelectionMode && isSelected) {
                // Drawn after the caller's overlay, so the selection check sits above any badge
                // the caller places in the top-end corner.
                Icon(
                    Icons.Filled.CheckCircle,
                    contentDescription = null,
                    tint = ArrLightPurple,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp)
                )
            }
        },
        footer = {
            Text(
                text = media.title.orEmpty(),
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            )
            type?.let {
                // Second footer line, present only when an instance type is given.
                Text(
                    text = it.name,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .padding(bottom = 4.dp)
                )
            }
        },
        showFooter = showFooter,
    )
}

/**
 * Discover result card: people are shown as cast or crew items, and movies and TV are shown as
 * posters with type and status badges.
 */
@Composable
fun PosterItem(
    result: DiscoverResult,
    modifier: Modifier = Modifier,
    onClick: ((DiscoverResult) -> Unit)? = null,
    elevation: PosterElevation = PosterElevation.Medium,
    radius: PosterRadius = PosterRadius.Medium,
    ratio: AspectRatio = AspectRatio.Poster,
    showOverlays: Boolean = true,
    showFooter: Boolean = true,
    credits: Boolean = false,
    overlayCornerSize: Dp = 16.dp,
    overlayPadding: Dp = 4.dp,
    overlayBorder: Dp = 6.dp,
) {
    // For people, the title, then name, then a localized "no title" string are tried in that
    // order; the card is clickable only when onClick is set.
    if (result.mediaType == RequestType.Person) {
        CastCrewItem(
            result.getFullPosterPath(),
            result.title ?: result.name ?: mokoString(MR.strings.no_title),
            result.knownForDepartment ?: "",
            modifier = modifier.clickable(enabled = onClick != null) { onClick?.invoke(result) }
        )
    } else {
        var imageFailed by remember { mutableStateOf(false) }
        // TV results use the Sonarr placeholder cover and all other media types use the Radarr
        // one.
        val mockImage =
            (if (result.mediaType == RequestType.Tv) InstanceType.Sonarr else InstanceType.Radarr).mockCover
        // With no poster path, the placeholder painter is used; if that type has no placeholder,
        // the elvis yields "", which the fallback below treats as a missing image.
        val posterUrl = when (result.getFullPosterPath()) {
            null -> mockImage?.let { painterResource(it) }
            else -> rememberRemoteImageData(
                url = result.getFullPosterPath(),
                onSuccess = { _, _ -> imageFailed = false },
                onError = { _, _ -> imageFailed = true },
            )
        } ?: ""

        // onClick is always wrapped in a non-null lambda, so this poster always has a click
        // handler; with a null onClick, a tap does nothing.
        BasePosterItem(
            modifier = modifier,
            elevation = elevation,
            radius = radius,
            ratio = ratio,
            media = posterUrl,
            onClick = { onClick?.invoke(result) },
            fallback = {
                if (imageFailed || posterUrl == "") {
                    // Shown when loading failed or when there was nothing to load.
                    Text(
                        text = result.title ?: result.name ?: "",
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(8.dp)
                    )
                }
            },
            overlay = {
                if (showOverlays) {
                    // The type chip always shows when overlays are on, while the status badge
                    // needs both a status on mediaInfo and a value that fromValue can map.
                    MediaTypeOverlay(result.mediaType)
                    // overlayBorder is used here as the badge's distance from the top-end corner,
                    // while overlayPadding is the space inside the circle around the icon.
                    result.mediaInfo?.status?.let(SeerrMediaStatus::fromValue)?.let { status ->
                        StatusOverlay(
                            status = status,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(overlayBorder),
                            size = overlayCornerSize,
                            padding = overlayPadding
                        )
                    }
                }
            },
            footer = {
                Text(
                    text = result.title ?: result.name ?: "",
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                )
                if (credits) {
                    // The department line appears only when credits is true and the result has
                    // one.
                    result.knownForDepartment?.let {
                        Text(
                            text = it,
                            style = MaterialTheme.typography.labelSmall,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .padding(bottom = 4.dp)
                        )
                    }
                }
            },
            showFooter = showFooter,
        )
    }
}

/**
 * Poster for request details: it has no footer, and its empty click handler makes the card
 * clickable with no action; enabled only switches that click handling.
 */
@Composable
fun PosterItem(
    details: RequestMediaDetails,
    modifier: Modifier = Modifier,
    elevation: PosterElevation = PosterElevation.Medium,
    radius: PosterRadius = PosterRadius.Medium,
    ratio: AspectRatio = AspectRatio.Poster,
    showOverlays: Boolean,
    enabled: Boolean = true,
) {
    var imageFailed by remember { mutableStateOf(false) }
    // TV requests use the Sonarr placeholder, and every other request type uses the Radarr one.
    val mockImage = when (details.getRequestType()) {
        RequestType.Tv -> InstanceType.Sonarr.mockCover
        else -> InstanceType.Radarr.mockCover
    }
    // Same choice as the discover card: remote data if a poster path exists, otherwise the
    // placeholder painter, otherwise "" to trigger the fallback text.
    val posterUrl = when (details.getFullPosterPath()) {
        null -> mockImage?.let { painterResource(it) }
        else -> rememberRemoteImageData(
            url = details.getFullPosterPath(),
            onSuccess = { _, _ ->
                imageFailed = false
            },
            onError = { _, _ ->
                imageFailed = true
            },
        )
    } ?: ""

    BasePosterItem(
        media = posterUrl,
        modifier = modifier,
        elevation = elevation,
        radius = radius,
        ratio = ratio,
        enabled = enabled,
        onClick = {},
        fallback = {
            if (imageFailed || posterUrl == "") {
                // This when has no else branch, so it compiles only because MovieDetails and
                // TvDetails cover every RequestMediaDetails subtype; movies use title and TV uses
                // name.
                Text(
                    text = when (details) { is MovieDetails -> details.title; is TvDetails -> details.name }.orEmpty(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(8.dp)
                )
            }
        },
        overlay = {
            if (showOverlays) {
                // Only the type chip is shown here; request details carry no status badge.
                MediaTypeOverlay(details.getRequestType())
            }
        },
    )
}

@Composable
fun StatusOverlay(
    status: SeerrMediaStatus,
    modifier: Modifier = Modifier,
    size: Dp = 16.dp,
    padding: Dp = 4.dp,
    borderWidth: Dp = 1.dp,
) {
    // Icon and tint are chosen by the status' position in SeerrMediaStatus
    val (icon, tint) = when (status.ordinal) {
        // Both ordinals 1 and 2 share the blue schedule icon.
        1, 2 -> Icons.Filled.Schedule to Color(0xFF3B82F6)
        3 -> Icons.Filled.RemoveCircle to Color(0xFFFBBF24)
        // Any other ordinal returns before the Surface, so those statuses compose nothing and
        // leave no empty circle.
        4 -> Icons.Filled.CheckCircle to Color(0xFF50D27D)
        else -> return
    }
    // Same translucent circle as the in-library badge, so the two badges look alike when shown
    // side by side.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.9f),
        shadowElevation = 2.dp,
        border = BorderStroke(
            1.dp,
            MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)
        )
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Every status that reaches this point uses the same "Requested" accessibility label,
            // whatever icon is drawn.
            Icon(
                icon,
                contentDescription = "Requested",
                tint = tint,
                modifier = Modifier
                    .padding(padding)
                    .size(size)
            )
        }
    }
}
