package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.model.DownloadTransferInfo
import com.ixdavo.arrmatey.wol.model.WolDevice
import com.ixdavo.arrmatey.arr.viewmodel.SeerrInstanceDashboardState
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage

/** The dashboard's cards as the home screen shows them. */
sealed interface CombinedDashboardState {
    data object Loading : CombinedDashboardState

    data class Success(
        val arrDashboardStates: List<ArrInstanceDashboardState> = emptyList(),
        /** The download queues of every *arr instance. */
        val queue: List<QueueItem> = emptyList(),
        /** Each download client's speeds. */
        val downloads: List<DownloadTransferInfo> = emptyList(),
        val activeDownloads: List<DownloadItem> = emptyList(),
        /** Today's releases. */
        val calendarItems: List<DashboardCalendarItem> = emptyList(),
        /** The releases of the next seven days. */
        val calendarUpcomingItems: List<DashboardCalendarItem> = emptyList(),
        val wolDevices: List<WolDevice> = emptyList(),
        val seerrInstances: List<SeerrInstanceDashboardState> = emptyList(),
        /** The streams every playback monitor plays now. */
        val playbackSessions: List<PlaybackStreamSession> = emptyList(),
        /** What the media servers' users started and have not finished. */
        val continueWatchingItems: List<UnifiedMediaItem> = emptyList(),
        /** Each indexer manager's indexers. */
        val prowlarrDashboardState: List<ProwlarrDashboardState> = emptyList(),
        /** Each subtitle manager's movies and series. */
        val bazarrDashboardState: List<BazarrDashboardState> = emptyList(),
        /** Whether each *arr instance answers. */
        val networkStatus: NetworkStatusState = NetworkStatusState(),
        /** The *arr libraries' newest items. */
        val recentlyAdded: List<ArrMedia> = emptyList(),
        /** The Seerr instances' open issues. */
        val pendingIssues: List<MediaIssuePackage> = emptyList(),
        /** The discover feeds of the first Seerr instance, each as far as it is loaded. */
        val trendingMedia: List<DiscoverResult> = emptyList(),
        val popularMovies: List<DiscoverResult> = emptyList(),
        val popularTv: List<DiscoverResult> = emptyList(),
        val upcomingMovies: List<DiscoverResult> = emptyList(),
        val upcomingTv: List<DiscoverResult> = emptyList(),
        /** The feeds whose next page is loading. */
        val isLoadingMoreDiscover: Map<DiscoverCategory, Boolean> = emptyMap(),
        /** One trending title picked for the quick pick card. */
        val quickPickItem: DiscoverResult? = null,
    ) : CombinedDashboardState
}
