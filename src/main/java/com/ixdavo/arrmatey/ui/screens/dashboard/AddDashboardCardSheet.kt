/*
 * Builds a modal bottom sheet where the user picks dashboard cards to add, grouped into one
 * collapsible section per service. AddDashboardCardSheet sorts the available cards under each
 * DashboardCardService entry, keeps the set of expanded services in state, and renders one
 * ServiceCollapsibleSection per service in a lazy list. Each section wraps
 * ServiceCollapsibleSectionContent in a bordered card. ServiceIcon draws a circular badge for a
 * service, and DashboardCardAddPreview wraps one card's preview in a clickable card that calls
 * onAddCard. The navigation callbacks are not used here; they are passed down unchanged to the
 * content composables.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.compose.DashboardCardService
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.shared.MR
import dev.icerock.moko.resources.compose.painterResource
import com.ixdavo.arrmatey.shared.bazarr_tab
import com.ixdavo.arrmatey.shared.prowlarr_tab
import com.ixdavo.arrmatey.shared.seerr_tab
import com.ixdavo.arrmatey.shared.sonarr_tab

/**
 * Owns the only mutable state in this file, the expanded-service set. Children receive the
 * expansion flag and a toggle callback, so sections stay stateless and the whole sheet collapses
 * again whenever it leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddDashboardCardSheet(
    availableCards: List<DashboardCards>,
    onAddCard: (DashboardCards) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    isCompact: Boolean,
    onNavigateToArrDashboard: (DashboardCards) -> Unit,
    onNavigateToMediaDetails: (Int, Int) -> Unit,
    onNavigateToSeerrMediaDetails: (Int, Int) -> Unit,
    onNavigateToDiscoverTab: () -> Unit,
) {
    // Group cards by service
    val cardsByService = remember(availableCards) {
        // Maps over every DashboardCardService entry, so a service gets a row even when none of
        // its cards is available; that row pairs with an empty list. Sections follow enum
        // declaration order, while cards inside a section keep their order in availableCards. For
        // example, availableCards = [WakeDevice, ArrQueue] gives Arr → [ArrQueue], WakeOnLan →
        // [WakeDevice], and an empty list for every other service.
        DashboardCardService.entries.map { service ->
            service to availableCards.filter { card ->
                when (card) {
                    // This when is used as an expression and has no else branch, so it must cover
                    // every DashboardCards value. A new card will not compile until it is assigned
                    // a service here.
                    DashboardCards.ArrPosters,
                    DashboardCards.ArrCalendar,
                    DashboardCards.ArrStatistics,
                    DashboardCards.ArrDiskSpace,
                    DashboardCards.ArrLibrary,
                    DashboardCards.ArrQueue -> DashboardCardService.Arr

                    DashboardCards.SeerrRequests,
                    DashboardCards.SeerrRecommendations,
                    DashboardCards.SeerrTrending,
                    DashboardCards.SeerrDiscoverMovies,
                    DashboardCards.SeerrDiscoverTv,
                    DashboardCards.SeerrDiscoverPeople -> DashboardCardService.Seerr

                    // Downloads is grouped under Network, not DownloadClients; only DownloadQueue
                    // goes to DownloadClients.
                    DashboardCards.ProwlarrStatistics -> DashboardCardService.Prowlarr
                    DashboardCards.Downloads -> DashboardCardService.Network
                    DashboardCards.DownloadQueue -> DashboardCardService.DownloadClients
                    DashboardCards.BazarrQueue -> DashboardCardService.Bazarr
                    DashboardCards.TautulliActivity,
                    DashboardCards.TautulliHistory -> DashboardCardService.Playback
                    DashboardCards.PlexSessions -> DashboardCardService.MediaServer
                    DashboardCards.WakeDevice -> DashboardCardService.WakeOnLan
                } == service
            }
        }
    }

    // Track which service sections are currently expanded
    val expandedServices = remember {
        // Starts empty, so every section is collapsed when the sheet first appears. The remember
        // has no key, so expansion survives changes to availableCards.
        mutableStateOf<Set<DashboardCardService>>(setOf())
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        content = {
            LazyColumn {
                // No key is supplied, so items are tracked by position; the Pair is destructured
                // into the service and its card list.
                items(cardsByService) { (service, serviceCards) ->
                    val isExpanded = expandedServices.value.contains(service)
                    // Keyed on isExpanded so that a new closure is built each time the flag flips,
                    // because the captured isExpanded decides whether to add or remove. Example:
                    // Arr is collapsed, a tap stores {Arr}, recomposition sees isExpanded = true,
                    // and the new lambda removes Arr on the next tap.
                    val onToggleExpanded = remember(isExpanded, service) {
                        {
                            // Assigns a new set built with minus/plus rather than mutating one,
                            // because mutableStateOf only triggers recomposition when its value is
                            // reassigned.
                            expandedServices.value = if (isExpanded) {
                                expandedServices.value - service
                            } else {
                                expandedServices.value + service
                            }
                        }
                    }
                    ServiceCollapsibleSection(
                        service = service,
                        cards = serviceCards,
                        isExpanded = isExpanded,
                        isCompact = isCompact,
                        onToggleExpanded = onToggleExpanded,
                        onAddCard = onAddCard,
                        onNavigateToArrDashboard = onNavigateToArrDashboard,
                        onNavigateToMediaDetails = onNavigateToMediaDetails,
                        onNavigateToSeerrMediaDetails = onNavigateToSeerrMediaDetails,
                        onNavigateToDiscoverTab = onNavigateToDiscoverTab
                    )
                }
            }
        }
    )
}

/**
 * Only frames the section: a full-width card with the large shape, the high surface container
 * colour and a half-transparent outline. The caller's modifier applies to the outer Card.
 */
@Composable
fun ServiceCollapsibleSection(
    service: DashboardCardService,
    cards: List<DashboardCards>,
    isExpanded: Boolean,
    isCompact: Boolean,
    onToggleExpanded: () -> Unit,
    onAddCard: (DashboardCards) -> Unit,
    onNavigateToArrDashboard: (DashboardCards) -> Unit,
    onNavigateToMediaDetails: (Int, Int) -> Unit,
    onNavigateToSeerrMediaDetails: (Int, Int) -> Unit,
    onNavigateToDiscoverTab: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        ),
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)
        ),
    ) {
        Column {
            // Arguments are positional, and the order differs from this function's own parameter
            // order. They must match ServiceCollapsibleSectionContent's signature exactly.
            // Swapping same-typed neighbours, such as the two (Int, Int) -> Unit callbacks, would
            // still compile but would route taps to the wrong screen.
            ServiceCollapsibleSectionContent(
                onToggleExpanded,
                isExpanded,
                service,
                cards,
                isCompact,
                onAddCard,
                onNavigateToArrDashboard,
                onNavigateToMediaDetails,
                onNavigateToSeerrMediaDetails,
                onNavigateToDiscoverTab
            )
        }
    }
}

/**
 * A 36dp circular badge holding a 20dp icon tinted with the primary colour. contentDescription is
 * null throughout, so the badge is decorative to accessibility services.
 */
@Composable
fun ServiceIcon(
    service: DashboardCardService,
    modifier: Modifier = Modifier
) {
    // clip comes before background, so the rectangle fill is drawn inside the circular clip and
    // appears round. Reversing the two would paint a square.
    Box(
        modifier = modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(
                MaterialTheme.colorScheme.surfaceContainerHighest,
                RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The first four branches use shared image resources through painterResource; the others
        // use Material icon vectors.
        when (service) {
            // The Arr group is represented by the sonarr_tab image.
            DashboardCardService.Arr -> {
                Icon(
                    painter = painterResource(MR.images.sonarr_tab),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            DashboardCardService.Seerr -> {
                Icon(
                    painter = painterResource(MR.images.seerr_tab),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            DashboardCardService.Prowlarr -> {
                Icon(
                    painter = painterResource(MR.images.prowlarr_tab),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            DashboardCardService.Bazarr -> {
                Icon(
                    painter = painterResource(MR.images.bazarr_tab),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            DashboardCardService.Playback -> {
                Icon(
                    imageVector = Icons.Filled.Analytics,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            DashboardCardService.MediaServer -> {
                Icon(
                    imageVector = Icons.Filled.Tv,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            DashboardCardService.DownloadClients -> {
                Icon(
                    imageVector = Icons.Filled.CloudDownload,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            DashboardCardService.Network -> {
                Icon(
                    imageVector = Icons.Filled.Wifi,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            DashboardCardService.WakeOnLan -> {
                Icon(
                    imageVector = Icons.Filled.PowerSettingsNew,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

/**
 * The whole card is the tap target for adding; tapping anywhere calls onAddCard(card). Clipping
 * before clickable bounds the ripple to the medium shape that the Card also uses.
 */
@Composable
fun DashboardCardAddPreview(
    card: DashboardCards,
    onAddCard: (DashboardCards) -> Unit,
    onNavigateToArrDashboard: (DashboardCards) -> Unit,
    onNavigateToMediaDetails: (Int, Int) -> Unit,
    onNavigateToSeerrMediaDetails: (Int, Int) -> Unit,
    onNavigateToDiscoverTab: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable { onAddCard(card) },
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
        ),
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f)
        )
    ) {
        // Positional arguments again, with onAddCard passed last here. This order must match
        // DashboardCardPreviewContent's parameters, since several of them share function types.
        DashboardCardPreviewContent(
            card,
            onNavigateToArrDashboard,
            onNavigateToMediaDetails,
            onNavigateToSeerrMediaDetails,
            onNavigateToDiscoverTab,
            onAddCard
        )
    }
}
