/*
 * Reusable Compose building blocks: icons, cards for queue, history and blocklist entries, an
 * alphabet fast scroller, remote artwork (album covers, clear logos, a detail banner), a circular
 * checkbox and a paged horizontal discovery row. Most pieces are stateless and draw only what
 * their parameters give them. Local state lives where interaction or loading needs it. The fast
 * scroller keeps the drag position, the chosen letter and its measured height. AlbumCover keeps
 * loading and error flags set by image callbacks. DiscoverSection derives from its list state when
 * to request the next page. Remote images pass through rememberRemoteImageData before AsyncImage
 * draws them.
 */
package com.ixdavo.arrmatey.ui.components

import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil3.compose.AsyncImage
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.BlocklistItem
import com.ixdavo.arrmatey.arr.api.model.CoverType
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.getNavigationManager
import com.ixdavo.arrmatey.ui.helpers.rememberRemoteImageData
import com.ixdavo.arrmatey.ui.theme.surfaceDark
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import kotlin.math.roundToInt

/** A service's logo in [tint], in the form of the app's icon. */
@Composable
fun AppIcon(
    icon: ImageResource,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    // The moko ImageResource becomes a painter, and Icon applies tint as a color filter over the
    // whole image, so the logo is drawn in that one color.
    Icon(painter = dev.icerock.moko.resources.compose.painterResource(icon), contentDescription = contentDescription, modifier = modifier, tint = tint)
}

/**
 * This overload draws the installed application's own launcher icon rather than a moko resource,
 * so it has no tint or content description.
 */
@Composable
fun AppIcon(
    modifier: Modifier
) {
    val context = LocalContext.current
    // Keyed on nothing, so the package manager lookup runs once while this composable stays in the
    // composition, not on every recomposition.
    val appIcon = remember { context.packageManager.getApplicationIcon(context.packageName) }

    // The icon is a platform Drawable, so a classic ImageView hosts it. The factory runs only when
    // the view is created and there is no update block, so the drawable is set just once.
    AndroidView(
        factory = { ctx -> ImageView(ctx).apply { setImageDrawable(appIcon) } },
        modifier = modifier
    )
}

/**
 * Shows only the source title. A null title renders as an empty line rather than hiding the card.
 */
@Composable
fun HistoryItemView(
    item: HistoryItem,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(
                text = item.sourceTitle.orEmpty(),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Long-press support is optional: passing onLongClick switches the card from a plain click to a
 * combined click handler.
 */
@Composable
fun ActivityItem(
    item: QueueItem,
    useTypeColor: Boolean = false,
    highlighted: Boolean = false,
    selected: Boolean = false,
    onLongClick: (() -> Unit)? = null,
    onClick: () -> Unit
) {
    // Precedence is selected, then issue, then type color, then default. A selected item with an
    // issue therefore shows the primary container.
    val containerColor = when {
        selected -> MaterialTheme.colorScheme.primaryContainer
        item.hasIssue -> MaterialTheme.colorScheme.errorContainer
        useTypeColor -> item.type.associatedColor
        else -> MaterialTheme.colorScheme.surfaceContainerHigh
    }
    // The three when blocks must keep the same branch order, or the text color would stop matching
    // the container chosen above.
    val contentColor = when {
        selected -> MaterialTheme.colorScheme.onPrimaryContainer
        item.hasIssue -> MaterialTheme.colorScheme.onErrorContainer
        // On a type color the text is the fixed dark surface color whatever the theme, since the
        // type colors do not follow the color scheme.
        useTypeColor -> surfaceDark
        else -> MaterialTheme.colorScheme.onSurface
    }
    val secondaryColor = when {
        selected -> MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f)
        item.hasIssue -> MaterialTheme.colorScheme.onErrorContainer.copy(alpha = 0.8f)
        useTypeColor -> surfaceDark.copy(alpha = 0.8f)
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (onLongClick != null) {
                    // combinedClickable is used only when a long-press handler exists. Otherwise a
                    // plain clickable avoids waiting to tell a long press from a tap.
                    Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
                } else {
                    Modifier.clickable(onClick = onClick)
                }
            ),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor)
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(
                text = item.title.orEmpty(),
                color = contentColor,
                style = MaterialTheme.typography.titleSmall
            )
            // Shows the type's raw toString form, not a localized label.
            Text(
                text = item.type.toString(),
                color = secondaryColor,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * The click target is the inner Row, not the Card. Because padding comes after clickable, the
 * ripple also covers the padded area.
 */
@Composable
fun BlocklistItemView(
    item: BlocklistItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.sourceTitle.orEmpty(),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Only the info button calls onClick. Tapping the rest of the card does nothing.
 */
@Composable
fun InstanceInfoCard(type: InstanceType, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = type.name,
                style = MaterialTheme.typography.titleMedium
            )
            IconButton(onClick = onClick) {
                Icon(Icons.Default.Info, contentDescription = null)
            }
        }
    }
}

@Composable
fun AlphabetFastScroller(
    letters: List<String>,
    onLetterSelected: (String) -> Unit,
    modifier: Modifier
) {
    // The early return must precede the remember calls, because letters.first() below throws on an
    // empty list.
    if (letters.isEmpty()) return

    val haptic = LocalHapticFeedback.current
    var isDragging by remember { mutableStateOf(false) }
    // Remembered without a key, so after the letters change it keeps its old value until the next
    // drag selects a letter.
    var selectedLetter by remember { mutableStateOf(letters.first()) }
    var touchY by remember { mutableFloatStateOf(0f) }
    // Filled in pixels by onSizeChanged. It feeds both the letter index math and the bubble clamp,
    // so it stays 0 until the strip has been measured.
    var scrollerHeight by remember { mutableFloatStateOf(0f) }
    // The pointerInput block is keyed only on letters. This lets its running gesture coroutine
    // call the newest callback without restarting detection.
    val currentOnLetterSelected by rememberUpdatedState(onLetterSelected)
    val density = LocalDensity.current
    // Converted once per composition so the bubble offset can be computed in the same pixel space
    // as touchY.
    val bubbleSizePx = with(density) { 56.dp.toPx() }

    Box(modifier.fillMaxHeight()) {
        // pointerInput is keyed on letters, so the gesture coroutine restarts with the new list
        // whenever it changes and never indexes a stale list.
        Surface(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .width(22.dp)
                .pointerInput(letters) {
                    // Maps the touch position onto a letter and reports it once per change
                    fun select(y: Float, force: Boolean = false) {
                        touchY = y
                        // The strip is split into equal bands, one per letter. With a height of
                        // 520px and 26 letters, y=130 gives 6.5, which becomes index 6. A touch
                        // above the top or below the bottom is clamped to the first or last
                        // letter. Before measurement, y/0 becomes NaN (index 0) or Infinity
                        // (clamped to the last letter).
                        val index = ((y / scrollerHeight) * letters.size).toInt().coerceIn(0, letters.lastIndex)
                        val letter = letters[index]
                        // Haptics and the callback fire when a drag starts and whenever the
                        // letter under the finger changes.
                        if (force || letter != selectedLetter) {
                            selectedLetter = letter
                            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            currentOnLetterSelected(letter)
                        }
                    }
                    // Drag detection starts only after touch slop is passed, so a tap without
                    // movement selects nothing and shows no bubble.
                    detectVerticalDragGestures(
                        onDragStart = { offset ->
                            isDragging = true
                            select(offset.y, force = true)
                        },
                        onDragEnd = { isDragging = false },
                        onDragCancel = { isDragging = false },
                        onVerticalDrag = { change, _ ->
                            change.consume()
                            select(change.position.y)
                        }
                    )
                }
                .onSizeChanged { scrollerHeight = it.height.toFloat() }
        ) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                letters.forEach { letter ->
                    Text(
                        text = letter,
                        style = MaterialTheme.typography.labelSmall,
                        color = if (isDragging && letter == selectedLetter) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        }
                    )
                }
            }
        }

        // The bubble is centered on the finger and kept inside the strip. At 800px high with a
        // 147px bubble, touchY=20 gives -53.5, clamped to 0, and touchY=790 gives 716.5, clamped
        // to 653. coerceAtLeast(0f) keeps the range valid when the strip is shorter than the
        // bubble, since coerceIn throws when its maximum is below its minimum.
        val bubbleOffsetY = (touchY - bubbleSizePx / 2f)
            .coerceIn(0f, (scrollerHeight - bubbleSizePx).coerceAtLeast(0f))

        // touchY is not reset when the drag ends, so the bubble fades out at its last position.
        AnimatedVisibility(
            visible = isDragging,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset { IntOffset(0, bubbleOffsetY.roundToInt()) },
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut()
        ) {
            Surface(
                modifier = Modifier.size(56.dp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primaryContainer
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = selectedLetter,
                        style = MaterialTheme.typography.headlineSmall
                    )
                }
            }
        }
    }
}

@Composable
fun AlbumCover(
    album: ArrAlbum,
    modifier: Modifier,
    elevation: Dp = 8.dp,
    cornerRadius: Dp = 12.dp,
    content: @Composable BoxScope.() -> Unit = {
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    },
) {
    // Both flags start false, so the progress content appears only once the image request reports
    // that it is loading.
    var isError by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(false) }

    // Uses the first image typed as a cover. With none, imageUrl is null and goes to
    // rememberRemoteImageData as null.
    val imageUrl = album.images.firstOrNull { it.coverType == CoverType.Cover }?.remoteUrl

    // The shadow is added before the clip in the chain below, so the clip does not cut it away. An
    // elevation of zero or less skips the shadow entirely.
    val shadowModifier = if (elevation > 0.dp) {
        Modifier.shadow(elevation, RoundedCornerShape(cornerRadius))
    } else {
        Modifier
    }

    Box(
        modifier = modifier
            .then(shadowModifier)
            .clip(RoundedCornerShape(cornerRadius))
            .background(MaterialTheme.colorScheme.surface)
            .aspectRatio(1f, matchHeightConstraintsFirst = true)
    ) {
        AsyncImage(
            model = rememberRemoteImageData(
                imageUrl,
                onError = { _, _ -> isError = true; isLoading = false },
                onLoading = { _, _ -> isLoading = true }
            ),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            onSuccess = { isLoading = false }
        )

        if (isError) {
            Icon(
                imageVector = Icons.Default.BrokenImage,
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.Center),
                tint = MaterialTheme.colorScheme.error
            )
        }

        if (isLoading) {
            // By default this is a centered spinner. Callers can pass their own loading overlay,
            // which is drawn only while loading.
            content()
        }
    }
}

/**
 * Draws state only and has no click handling, so the caller must toggle isChecked.
 */
@Composable
fun CircularCheckbox(
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    checkColor: Color = MaterialTheme.colorScheme.primary,
    borderColor: Color = MaterialTheme.colorScheme.outline
) {
    val bg by animateColorAsState(
        if (isChecked) checkColor else Color.Transparent,
        label = "CheckboxColor"
    )

    // When checked, the border takes the fill color, so the ring merges with the filled circle.
    // Both colors animate on every toggle.
    val border by animateColorAsState(
        if (isChecked) checkColor else borderColor,
        label = "BorderColor"
    )

    Box(
        modifier = modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(bg)
            .border(2.dp, border, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (isChecked) {
            // The check mark always uses onPrimary, even when a custom checkColor is passed.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}

@Composable
fun ClearLogo(
    media: ArrMedia
) {
    val clearLogoUrl = media.clearLogo?.remoteUrl

    // Nothing is emitted when the media has no clear logo URL, so no empty space is reserved for
    // it.
    clearLogoUrl?.let {
        Box(Modifier.wrapContentSize()) {
            // The logo is capped at 120dp high and fitted without cropping, aligned to the start
            // edge.
            AsyncImage(
                model = rememberRemoteImageData(it),
                contentDescription = media.title,
                modifier = Modifier.align(Alignment.CenterStart).height(120.dp).padding(horizontal = 6.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
fun DiscoverSection(
    titleRes: StringResource,
    data: PagedData<*>,
    content: LazyListScope.() -> Unit,
    onFetchNextPage: () -> Unit,
    icon: ImageVector? = null,
    onActionClick: (() -> Unit)? = null
) {
    // Emits nothing while the paged data holds no items. The list state and the fetch trigger
    // below exist only once items are present.
    if (data.items.isEmpty()) return

    val listState = rememberLazyListState()
    // derivedStateOf recomposes readers only when the boolean flips, not on every scroll frame.
    val shouldFetchNextPage by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            // With 20 items laid out and item 19 visible, 19 >= 19 asks for more. Before the first
            // layout there are no visible items and the total is 0, so 0 >= -1 also reads true.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }

    // Keyed on the boolean, so the effect fires when the flag becomes true. Further fetches happen
    // only after it drops to false, for example when a new page extends the row past the visible
    // end.
    LaunchedEffect(shouldFetchNextPage) {
        if (shouldFetchNextPage) {
            onFetchNextPage()
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                icon?.let {
                    Icon(
                        it,
                        null,
                        Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }

                Text(
                    text = mokoString(titleRes),
                    style = MaterialTheme.typography.titleMedium
                )
            }

            onActionClick?.let {
                TextButton(onClick = it) {
                    Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)
                }
            }
        }

        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // totalItemsCount above counts whatever this lambda emits into the row, not data.items
            // directly.
            content()
        }
    }
}

/**
 * Declared on BoxScope because matchParentSize is available only there. The banner takes the
 * parent's size without affecting how the parent is measured.
 */
@Composable
fun BoxScope.DetailHeaderBanner(
    imageUrl: String?,
    progress: Dp,
    hasLandscape: Boolean,
) {
    // clipToBounds keeps the cropped image and the gradients inside the banner's area.
    Box(modifier = Modifier
        .fillMaxWidth()
        .matchParentSize()
        .background(MaterialTheme.colorScheme.background)
        .clipToBounds()
    ) {
        AsyncImage(
            model = rememberRemoteImageData(imageUrl),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )

        // Darkens the top 120dp, fading from 70% black to transparent.
        Box(
            modifier = Modifier
                .height(120.dp)
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(0.7f),
                            Color.Black.copy(0.3f),
                            Color.Transparent,
                        )
                    )
                )
        )

        // The bottom fade is never shorter than 180dp. A progress of 100dp gives 180dp, and 250dp
        // gives 250dp. It ends fully in the background color so the banner blends into the page.
        Box(
            modifier = Modifier
                .height(maxOf(progress, 180.dp))
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            MaterialTheme.colorScheme.background.copy(0.6f),
                            MaterialTheme.colorScheme.background.copy(0.9f),
                            MaterialTheme.colorScheme.background,
                        )
                    )
                )
        )

        // With a landscape image, a 100dp fade from the background color is added at the start
        // edge, since this Box keeps the parent's default top-start alignment.
        if (hasLandscape) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(100.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                MaterialTheme.colorScheme.background,
                                MaterialTheme.colorScheme.background.copy(alpha = 0.8f),
                                Color.Transparent
                            )
                        )
                    )
            )
        }
    }
}
