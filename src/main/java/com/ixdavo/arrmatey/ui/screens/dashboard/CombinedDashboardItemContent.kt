/*
 * Builds the per-index item content for a lazy staggered grid of dashboard cards. Each card gets
 * animated placement, and a tap action chosen by its card type. A loading spinner overlays the
 * card when the state marks it as loading. A long press switches the shared isEditing flag on,
 * which disables taps, shrinks the card with a small inset and shows controls to move or remove
 * it. Reordering rewrites the shared cardsState list at the grid index and then passes the new
 * order to the view model. Removal is left entirely to the view model.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.utils.MokoStrings

/**
 * Returns a composable lambda rather than drawing anything itself, so the grid can call it once
 * per index. The card is read from items at that index, but reordering edits cardsState at the
 * same index. All sheet flags and selections are hoisted MutableState objects passed down to
 * CardContent. Writing to them is how a card asks an outer screen to show a sheet. The 4.dp
 * animated inset applied in edit mode is what produces the visible shrink between the normal and
 * editing layouts.
 */
@Composable
fun CombinedDashboardItemContent(
    items: List<DashboardCards>,
    isEditing: MutableState<Boolean>,
    onNavigateToSettings: () -> Unit,
    onNavigateToProwlarrTab: () -> Unit,
    onNavigateToDownloadsTab: () -> Unit,
    onNavigateToActivityTab: () -> Unit,
    onNavigateToScheduleTab: () -> Unit,
    onNavigateToBazarrTab: () -> Unit,
    onNavigateToTracearrTab: () -> Unit,
    onNavigateToDiscoverTab: () -> Unit,
    viewModel: CombinedDashboardViewModel,
    hapticFeedback: HapticFeedback,
    currentState: CombinedDashboardState.Success,
    showSeerrRequestsSheet: MutableState<Boolean>,
    showSeerrIssuesSheet: MutableState<Boolean>,
    onNavigateToArrDashboard: (Int) -> Unit,
    onNavigateToMediaDetails: (String, Int) -> Unit,
    onNavigateToSeerrMediaDetails: (Int, MediaTypeSerializer) -> Unit,
    onNavigateToTracearrHistory: () -> Unit,
    onNavigateToTracearrUsers: () -> Unit,
    onNavigateToTracearrViolations: () -> Unit,
    onNavigateToTracearrActivity: () -> Unit,
    onNavigateToMediaServerDetails: (Int) -> Unit,
    context: Context,
    moko: MokoStrings,
    selectedRequestForSheet: MutableState<MediaRequest?>,
    selectedIssueForSheet: MutableState<IssueCommentConversation?>,
    selectedActivityItem: MutableState<TautulliActivityItem?>,
    selectedTracearrStreamSession: MutableState<StreamSession?>,
    selectedPlaybackStreamSession: MutableState<TautulliActivityItem?>,
    showHealthNoticesSheet: MutableState<Boolean>,
    selectedMediaForRequest: MutableState<SerieDto?>,
    cardsState: MutableState<List<DashboardCards>>
): @Composable (LazyStaggeredGridItemScope.(Int) -> Unit) = { index ->
    val card = items[index]
    val cardWiggleOffset = animateDpAsState(if (isEditing.value) 4.dp else 0.dp)

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .animateItem(
                placementSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessMediumLow,
                    visibilityThreshold = IntOffset.VisibilityThreshold
                ),
                fadeInSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessMediumLow
                ),
                fadeOutSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessMediumLow
                )
            )
    ) {
        // Picks the tap behaviour per card. Some cases navigate through a callback, and others
        // only flip a sheet flag for an outer screen to observe. Any card not listed maps to null,
        // so tapping it does nothing, because onClick uses a safe call.
        val navAction = when (card) {
            DashboardCards.Settings -> {
                { onNavigateToSettings() }
            }

            // Both request cards open the same requests sheet rather than navigating away from the
            // dashboard.
            DashboardCards.SeerrRequests,
            DashboardCards.SeerrTop10Requested -> {
                { showSeerrRequestsSheet.value = true }
            }

            DashboardCards.SeerrIssues -> {
                { showSeerrIssuesSheet.value = true }
            }

            DashboardCards.Prowlarr -> {
                { onNavigateToProwlarrTab() }
            }

            DashboardCards.Bazarr -> {
                { onNavigateToBazarrTab() }
            }

            DashboardCards.DownloadClients -> {
                { onNavigateToDownloadsTab() }
            }

            DashboardCards.Activity -> {
                { onNavigateToActivityTab() }
            }

            // The full schedule and the recents card lead to the same schedule tab.
            DashboardCards.Schedule,
            DashboardCards.ScheduleRecents -> {
                { onNavigateToScheduleTab() }
            }

            // Both Tracearr cards share a single destination, the Tracearr tab.
            DashboardCards.TracearrSessions,
            DashboardCards.TracearrAlerts -> {
                {
                    onNavigateToTracearrTab()
                }
            }

            // The indexers card leads to the discover tab, the same callback also handed to
            // CardContent.
            DashboardCards.SeerrIndexers -> {
                { onNavigateToDiscoverTab() }
            }

            else -> null
        }

        // The wiggle inset is applied as padding before clipping, so the whole card shrinks inward
        // by up to 4.dp in edit mode. Because enabled is false while editing, both the tap and the
        // long press are switched off in edit mode. A long press therefore only ever turns editing
        // on, with a long-press haptic.
        Surface(
            modifier = Modifier
                .padding(cardWiggleOffset.value)
                .clip(MaterialTheme.shapes.large)
                .combinedClickable(
                    enabled = !isEditing.value,
                    onClick = { navAction?.invoke() },
                    onLongClick = {
                        isEditing.value = true
                        hapticFeedback.performHapticFeedback(
                            HapticFeedbackType.LongPress
                        )
                    }
                )
        ) {
            // Draws the card body with the same hoisted state and callbacks, so buttons inside a
            // card can navigate or open sheets independently of the surrounding tap action.
            CardContent(
                card = card,
                currentState = currentState,
                onNavigateToArrDashboard = onNavigateToArrDashboard,
                onNavigateToMediaDetails = onNavigateToMediaDetails,
                onNavigateToSeerrMediaDetails = onNavigateToSeerrMediaDetails,
                onNavigateToDiscoverTab = onNavigateToDiscoverTab,
                onNavigateToTracearrHistory = onNavigateToTracearrHistory,
                onNavigateToTracearrUsers = onNavigateToTracearrUsers,
                onNavigateToTracearrViolations = onNavigateToTracearrViolations,
                onNavigateToTracearrActivity = onNavigateToTracearrActivity,
                viewModel = viewModel,
                isEditing = isEditing,
                onNavigateToMediaServerDetails = onNavigateToMediaServerDetails,
                context = context,
                moko = moko,
                selectedRequestForSheet = selectedRequestForSheet,
                selectedIssueForSheet = selectedIssueForSheet,
                selectedActivityItem = selectedActivityItem,
                selectedTracearrStreamSession = selectedTracearrStreamSession,
                selectedPlaybackStreamSession = selectedPlaybackStreamSession,
                showHealthNoticesSheet = showHealthNoticesSheet,
                showSeerrRequestsSheet = showSeerrRequestsSheet,
                showSeerrIssuesSheet = showSeerrIssuesSheet,
                selectedMediaForRequest = selectedMediaForRequest,
            )
        }
        // The overlay is shown only when cardLoadingStates maps this card to true. A missing key
        // yields null, which counts as not loading. It is hidden during editing so the spinner
        // never sits over the edit controls, and matchParentSize makes it cover exactly the card's
        // Box.
        AnimatedVisibility(
            visible = currentState.cardLoadingStates[card] == true && isEditing.value.not(),
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Loading overlay kept inside the same inset as the card
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(cardWiggleOffset.value)
            ) {
                // The spinner is centred inside the inset box, so it stays centred on the visible
                // card as the inset animates.
                CircularProgressIndicator()
            }
        }
        // The reorder and remove controls exist only in edit mode and are pinned to the top-end
        // corner, 16.dp in from the edges.
        if (isEditing.value) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp, end = 16.dp),
            ) {
                // Disabled for the first card, because moving it back would call add with index -1
                // and throw.
                IconButton(
                    enabled = index > 0,
                    modifier = Modifier.size(32.dp),
                    colors = IconButtonDefaults.filledTonalIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerLow
                    ),
                    onClick = {
                        cardsState.value = cardsState.value.toMutableList().apply {
                            // A mutable copy is edited and then assigned back, so the state holds
                            // a new list and recomposition is triggered before the order is
                            // persisted. For example, with [A, B, C] and index 2, removeAt returns
                            // C leaving [A, B], and add(1, C) gives [A, C, B].
                            val currentItem = removeAt(index)
                            add(index - 1, currentItem)
                        }

                        viewModel.updateCardsOrder(cardsState.value)
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    }
                ) {
                    Icon(
                        modifier = Modifier.size(16.dp),
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "Move card backwards"
                    )
                }
                // Enabled only while index is below the last index of cardsState. After the
                // removal the list has one item fewer, so index + 1 is at most its size and the
                // add stays in range.
                IconButton(
                    enabled = index < cardsState.value.lastIndex,
                    modifier = Modifier.size(32.dp),
                    colors = IconButtonDefaults.filledTonalIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerLow
                    ),
                    onClick = {
                        cardsState.value = cardsState.value.toMutableList().apply {
                            // For example, with [A, B, C] and index 0, removeAt returns A leaving
                            // [B, C], and add(1, A) gives [B, A, C]. The new list is then sent to
                            // updateCardsOrder with a text-handle haptic.
                            val currentItem = removeAt(index)
                            add(index + 1, currentItem)

                        }

                        viewModel.updateCardsOrder(cardsState.value)
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    }
                ) {
                    Icon(
                        modifier = Modifier.size(16.dp),
                        imageVector = Icons.Default.ArrowForward,
                        contentDescription = "Move card forwards"
                    )
                }
                // Always enabled, and it does not touch cardsState here. The card is removed only
                // through viewModel.removeCard, with no haptic feedback, unlike the move buttons.
                IconButton(
                    modifier = Modifier.size(32.dp),
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = MaterialTheme.colorScheme.error,
                        contentColor = MaterialTheme.colorScheme.onError
                    ),
                    onClick = {
                        viewModel.removeCard(card)
                    }
                ) {
                    // The error colours from the button's container set the icon's tint, marking
                    // removal apart from the tonal move buttons.
                    Icon(
                        modifier = Modifier.size(16.dp),
                        imageVector = Icons.Default.Cancel,
                        contentDescription = "Remove card"
                    )
                }
            }
        }
    }
}
