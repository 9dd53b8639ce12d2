package com.ixdavo.arrmatey.compose

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The cards the dashboard can show; the preferences store keeps the user's order by name. The two
 * playback cards also read the names they had when they showed only the monitoring service.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
enum class DashboardCards {
    ArrOverview,
    InstanceDashboard,
    Network,
    RecentlyAdded,
    ActivityQueue,
    OnToday,
    UpcomingReleases,
    SeerrOverview,
    PendingRequests,
    PendingIssues,
    DiscoverFeed,
    DiscoverSpotlight,
    DiscoverQuickPick,
    @JsonNames("TracearrOverview")
    PlaybackOverview,
    @JsonNames("TracearrActiveStreams")
    ActiveStreams,
    ProwlarrOverview,
    BazarrOverview,
    DownloadClients,
    ContinueWatching,
    WakeDevice;

    companion object {
        /** The order that resetting the dashboard saves. */
        val defaultEntries: List<DashboardCards> get() = entries
    }
}
