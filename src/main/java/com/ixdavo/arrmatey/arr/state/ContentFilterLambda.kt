/*
 * Maps a one-byte id to a value on demand. Most ids give a kotlinx.serialization serializer for an
 * enum, a model class, or a HashSet or HashMap of those. Ids 8 to 16 give fixed error message
 * strings, and id 7 builds a complete mock CombinedDashboardState.Success. ContentFilterLambda
 * stores only the id and works out its value each time it is invoked, so nothing is cached and
 * every id 7 call reads the clock again. The result is typed Any?, so each caller must know which
 * kind of value its id yields and cast it.
 */
package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.arr.api.model.ArrDiskSpace
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.ArrSoftwareStatus
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.Language
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.MockMedia
import com.ixdavo.arrmatey.arr.api.model.MonitorNewItems
import com.ixdavo.arrmatey.arr.api.model.Quality
import com.ixdavo.arrmatey.arr.api.model.QualityInfo
import com.ixdavo.arrmatey.arr.api.model.QueueDownloadState
import com.ixdavo.arrmatey.arr.api.model.QueueDownloadStatus
import com.ixdavo.arrmatey.arr.api.model.ReleaseProtocol
import com.ixdavo.arrmatey.arr.api.model.Revision
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.SonarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.UpdateMechanism
import com.ixdavo.arrmatey.backup.model.CustomWebpageExport
import com.ixdavo.arrmatey.backup.model.DownloadClientExport
import com.ixdavo.arrmatey.backup.model.InstanceExport
import com.ixdavo.arrmatey.backup.model.MediaServerExport
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.downloadclient.model.DownloadTransferInfo
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.MediaType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.model.SmartAddSeerrAction
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.Issue
import com.ixdavo.arrmatey.seerr.api.model.Keyword
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.Network
import com.ixdavo.arrmatey.seerr.api.model.ProductionCompany
import com.ixdavo.arrmatey.seerr.api.model.RequestMedia
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.RequestUser
import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.tracearr.api.model.TracearrTodayStats
import com.ixdavo.arrmatey.wol.model.WolDevice
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.InstantSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Zero-argument function object whose single field, classId, chooses what invoke returns. Two
 * instances with the same id produce equal kinds of value but never share one.
 */
class ContentFilterLambda(
    private val classId: Byte,
) : () -> Any? {
    /**
     * Evaluates the when again on every call. Because Byte is signed, negative ids and ids 29 to
     * 127 match no branch and land in else.
     */
    override operator fun invoke() = when (classId) {
        // Plain enum serializer built from values(), which lists constants in declaration order.
        // The serial name given here must stay equal to the class's fully qualified name for
        // stored data to match.
        0.toByte() -> EnumSerializer<ContentFilter>("com.ixdavo.arrmatey.arr.state.ContentFilter", ContentFilter.values())
        // The names array is matched to values() by position, so the first constant is written as
        // "builtIn", the second as "script", and so on. Reordering or adding UpdateMechanism
        // constants without editing this array shifts those pairs. The all-null array means no
        // entry carries extra annotations.
        1.toByte() -> createAnnotatedEnumSerializer<UpdateMechanism>("com.ixdavo.arrmatey.arr.api.model.UpdateMechanism", UpdateMechanism.values(),
        arrayOf("builtIn", "script", "external", "apt", "docker"), arrayOf(null, null, null, null, null))
        // Decodes into a HashSet, so duplicate volumes in the input collapse into one element and
        // the decoded order is not kept.
        2.toByte() -> HashSetSerializer(ComicVolume.serializer())
        3.toByte() -> HashSetSerializer(ArrMedia.serializer())
        // Ids 4 and 6 both cover CalendarViewMode: this one uses the type's own serializer(),
        // while 6 builds an EnumSerializer directly.
        4.toByte() -> CalendarViewMode.serializer()
        // Same ContentFilter type as id 0, but taken through its serializer() rather than a fresh
        // EnumSerializer.
        5.toByte() -> ContentFilter.serializer()
        6.toByte() -> EnumSerializer<CalendarViewMode>("com.ixdavo.arrmatey.arr.state.CalendarViewMode", CalendarViewMode.values())
        // Mock dashboard state built from one instance per instance type
        7.toByte() -> {
            // Captured once so every mock createdAt, updatedAt, startedAt and addedAt below share
            // one instant.
            val now = Clock.System.now()
            // Calendar date of now in the device's default time zone. Near midnight this can
            // differ from the UTC date.
            val today = now.toLocalDateTime(TimeZone.currentSystemDefault()).date

            // One mock Instance per InstanceType entry, with id equal to the entry's index: the
            // third entry gets id 2. Each URL points at localhost on that type's defaultPort, and
            // the label is the enum name.
            val instances = InstanceType.entries.mapIndexed { index, type ->
                Instance(
                    id = index,
                    type = type,
                    label = type.name,
                    url = "http://localhost:${type.defaultPort}",
                    apiKey = "mock",
                )
            }

            // One RequestUser object serves both as the requester of mockRequest and as the
            // creator of mockIssue.
            val baseContent = RequestUser(
                createdAt = now,
                updatedAt = now
            )
            // One RequestMedia object is shared by both the mock request and the mock issue.
            val baseMedia = RequestMedia(
                createdAt = now,
                updatedAt = now
            )

            // A fixed date, unlike now, so the mock movie's release date does not move with the
            // clock.
            val releaseDate = LocalDate(2026, 3, 8)
            val details = MovieDetails(releaseDate = releaseDate)

            val mockRequest = MediaRequest(
                createdAt = now,
                updatedAt = now,
                media = baseMedia,
                requestedBy = baseContent
            )
            // Pairs the request with the shared MovieDetails. The Seerr state below lists it as
            // its only recent request.
            val requestPackage = MediaRequestPackage(
                request = mockRequest,
                media = details
            )

            val mockIssue = Issue(
                createdAt = now,
                updatedAt = now,
                media = baseMedia,
                createdBy = baseContent
            )
            // Pairs the issue with the same MovieDetails. It becomes the only open issue in the
            // Seerr state.
            val issuePackage = MediaIssuePackage(
                issue = mockIssue,
                media = details
            )
            // Times are in milliseconds: 5_640_000 ms is 94 minutes and 1_800_000 ms is 30
            // minutes, so the session is about 32% played.
            val streamSession = TracearrStreamSession(
                sessionKey = "mock-session-1",
                mediaType = TracearrMediaType.Movie,
                mediaTitle = "A Totally Awesome Movie",
                state = "playing",
                startedAt = now,
                totalDurationMs = 5_640_000L,
                progressMs = 1_800_000L,
                locationCity = "Living Room Apple TV",
                playerName = "Apple TV 4K",
                userName = "CaptainArr"
            )

            // A single client, shown as offline with no transfer info and 2 errors. Both downloads
            // and activeDownloads below take their client from downloadClients.first(), so
            // emptying this list would make first() throw NoSuchElementException. The active
            // download is 1_000_000_000 bytes with 500_000_000 left, which matches its progress of
            // 0.5.
            val downloadClients = listOf(
                DownloadClientDashboardState(
                    client = DownloadClient(
                        id = 1,
                        type = DownloadClientType.QBittorrent,
                        label = "qBittorrent",
                        url = "http://localhost:8080",
                    ),
                    transferInfo = null,
                    isOffline = true,
                    errorsCount = 2
                ),
            )

            // Series embedded in the mock episode. Language(0, null) gives an original language
            // with id 0 and no name.
            val series = ArrSeries(
                title = "A Totally Awesome Series",
                originalLanguage = Language(0, null),
                year = 2026,
                qualityProfileId = 1,
                seasonFolder = true,
                runtime = 22,
                status = MediaStatus.Continuing,
                monitored = true,
                monitorNewItems = MonitorNewItems.All,
                seriesType = SeriesType.Standard,
            )

            // Airs today and has no file. The same episode fills both calendarItems and
            // calendarUpcomingItems, each with downloadDate set to today.
            val episode = Episode(
                id = 1,
                seriesId = 1,
                title = "Mock Episode",
                seasonNumber = 1,
                episodeNumber = 1,
                overview = null,
                runtime = 30,
                airDateUtc = null,
                airDate = today,
                hasFile = false,
                monitored = true,
                series = series,
                statistics = null,
                queueStatus = null,
                downloadClient = null,
            )

            // Four results that alternate movie and TV. Filtering on mediaType below gives ids 1
            // and 3 as the movie lists and ids 2 and 4 as the TV lists, and discoverFeatured is id
            // 1 from firstOrNull. Movies fill title and releaseDate, while TV entries fill name
            // and firstAirDate.
            val discoverResults = listOf(
                DiscoverResult(
                    id = 1,
                    mediaType = RequestType.Movie,
                    releaseDate = "2026-03-08",
                    title = "A Totally Awesome Movie",
                    voteAverage = 8.5,
                    genreIds = listOf(
                        Keyword(1, "Action"),
                        Keyword(2, "Sci-Fi"),
                        Keyword(3, "Space")
                    ),
                    productionCompanies = listOf(
                        ProductionCompany(1, "Big Bay Pictures")
                    ),
                    certification = "PG-13"
                ),
                DiscoverResult(
                    id = 2,
                    mediaType = RequestType.Tv,
                    firstAirDate = "2026-01-18",
                    name = "A Totally Awesome Series",
                    voteAverage = 9.0,
                    genreIds = listOf(
                        Keyword(4, "Drama"),
                        Keyword(5, "Mystery"),
                        Keyword(6, "Thriller")
                    ),
                    networks = listOf(
                        Network(1, "TBO")
                    ),
                    certification = "TV-MA"
                ),
                DiscoverResult(
                    id = 3,
                    mediaType = RequestType.Movie,
                    releaseDate = "2026-05-20",
                    title = "Another Awesome Movie",
                    voteAverage = 7.8,
                    genreIds = listOf(
                        Keyword(7, "Adventure"),
                        Keyword(8, "Comedy")
                    ),
                    productionCompanies = listOf(
                        ProductionCompany(2, "Solar System Pictures")
                    ),
                    certification = "R"
                ),
                DiscoverResult(
                    id = 4,
                    mediaType = RequestType.Tv,
                    firstAirDate = "2026-04-10",
                    name = "Another Awesome Series",
                    voteAverage = 8.2,
                    genreIds = listOf(
                        Keyword(9, "Fantasy"),
                        Keyword(10, "Animation")
                    ),
                    networks = listOf(
                        Network(2, "Notflix")
                    ),
                    certification = "TV-14"
                )
            )

            // Each per-service list is built by filtering the mock instances by type, so its
            // length equals the number of matching InstanceType entries; Seerr, Prowlarr, Bazarr
            // and Tracearr each get one. Media server states and both error maps are empty. The
            // single queue item has 500f of its 1000f size left. The Plex item's viewOffset is
            // 12_000_000_000 of a 30_000_000_000 duration, which is 40% watched.
            CombinedDashboardState.Success(
                arrDashboardStates = instances
                    .filter { it.type in InstanceType.arrs() }
                    .map {
                        // Every instance whose type is in InstanceType.arrs() gets the same status
                        // version "1.0.0", one root disk entry with the byte counts
                        // 500_000_000_000 and 1_000_000_000_000, empty queue, wanted and history
                        // lists, 0 missing and 100 cutoff-unmet results.
                        ArrInstanceDashboardState(
                            instance = it,
                            status = ArrSoftwareStatus(it.label, "1.0.0"),
                            storage = listOf(ArrDiskSpace(500_000_000_000, 1_000_000_000_000, "Root", "/")),
                            queue = emptyList(),
                            wantedItems = emptyList(),
                            history = emptyList(),
                            missingResults = 0,
                            cutoffUnmetResults = 100,
                            diskSpaceGb = 250_000_000_000
                        )
                    },
                seerrDashboardState = instances
                    .filter { it.type == InstanceType.Seerr }
                    .map {
                        // Fixed Seerr figures: user 5, 2 open requests, and one request and one
                        // issue, both built above.
                        SeerrDashboardState(
                            instance = it,
                            userId = 5,
                            openRequestCount = 2,
                            recentRequests = listOf(requestPackage),
                            openIssues = listOf(issuePackage)
                        )
                    },
                prowlarrDashboardState = instances
                    .filter { it.type == InstanceType.Prowlarr }
                    .map {
                        // The indexer counts agree with each other: 8 enabled plus 2 failing make
                        // up the 10 indexers.
                        ProwlarrDashboardState(
                            instance = it,
                            status = ArrSoftwareStatus(it.label, "1.0.0"),
                            indexerCount = 10,
                            enabledIndexers = 8,
                            failingIndexers =  2
                        )
                    },
                bazarrDashboardState = instances
                    .filter { it.type == InstanceType.Bazarr }
                    .map {
                        // Config is marked as loaded, with 12 wanted series and 3 wanted movies.
                        BazarrDashboardState(
                            instance = it,
                            wantedSeriesCount = 12,
                            wantedMoviesCount = 3,
                            isConfigLoaded = true,
                        )
                    },
                tracearrDashboardState = instances
                    .filter { it.type == InstanceType.Tracearr }
                    .map {
                        // Today's stats use TracearrTodayStats defaults, and the only active
                        // stream is the session built above.
                        TracearrDashboardState(
                            instance = it,
                            todayStats = TracearrTodayStats(),
                            activeStreams = listOf(streamSession),
                        )
                    },
                mediaServerDashboardStates = emptyList(),
                downloadClients = downloadClients,
                continueWatching = listOf(
                    MockMedia.Sonarr,
                    MockMedia.Radarr,
                    MockMedia.Lidarr,
                    MockMedia.Readarr
                ),
                queue = listOf(
                    SonarrQueueItem(
                        id = 1,
                        seriesId = 1,
                        title = "Mock Show S01E01",
                        protocol = ReleaseProtocol.Usenet,
                        size = 1000f,
                        sizeleft = 500f,
                        quality = QualityInfo(Quality(id = 1, name = "HDTV-720p"), Revision()),
                        languages = emptyList(),
                        downloadClient = "Sonarr",
                        statusMessages = emptyList(),
                        trackedDownloadStatus = QueueDownloadStatus.Ok,
                        trackedDownloadState = QueueDownloadState.Downloading,
                    )
                ),
                downloads = listOf(
                    DownloadTransferInfo(
                        client = downloadClients.first().client,
                        downloadSpeed = 10_000_000,
                        uploadSpeed =  1_000_000
                    ),
                ),
                activeDownloads = listOf(
                    DownloadItem(
                        downloadClient = downloadClients.first().client,
                        hash = "1",
                        title = "Mock Download",
                        sizeBytes = 1_000_000_000,
                        remainingBytes = 500_000_000,
                        progress = 0.5,
                        downloadSpeed = 5_000_000,
                        uploadSpeed = 500_000,
                        status = DownloadItemStatus.Downloading,
                        category = "tv-sonarr",
                        addedAt = now.toEpochMilliseconds(),
                        eta = 100
                    )
                ),
                calendarItems = listOf(
                    DashboardCalendarItem(
                        item = episode,
                        downloadDate = today,
                    )
                ),
                calendarUpcomingItems = listOf(
                    DashboardCalendarItem(
                        item = episode,
                        downloadDate = today,
                    )
                ),
                plexContinueWatching = listOf(
                    UnifiedMediaItem(
                        id = "mock-1",
                        title = "Pilot",
                        type = MediaType.EPISODE,
                        mediaServerType = MediaServerType.Plex,
                        duration = 30_000_000_000,
                        viewOffset = 12_000_000_000,
                        seasonNumber = 1,
                        episodeNumber = 1,
                        grandparentTitle = "Severance"
                    )
                ),
                discoverTrending = discoverResults,
                discoverTrendingMovies = discoverResults.filter { it.mediaType == RequestType.Movie },
                discoverTrendingTv = discoverResults.filter { it.mediaType == RequestType.Tv },
                discoverUpcomingMovies = discoverResults.filter { it.mediaType == RequestType.Movie },
                discoverUpcomingTv = discoverResults.filter { it.mediaType == RequestType.Tv },
                discoverFeatured = discoverResults.firstOrNull(),
                isContinueWatchingEnabled = true,
                networkStatus = NetworkStatusState(
                    "Mock-WiFi",
                    true,
                    instances.map {
                        // Every instance, not just one type, is reported by label and URL with its
                        // type's icon and all three flags true.
                        InstanceNetworkStatus(it.label, true, it.url, it.type.icon, true, true)
                    }
                ),
                wolDevices = listOf(
                    WolDevice(
                        id = 1,
                        name = "Media Server",
                        macAddress = "00:11:22:33:44:55",
                        broadcastAddress = "255.255.255.255"
                    )
                ),
                isRefreshing = false,
                calendarErrors = mapOf(),
                discoverErrors = mapOf(),
            )
        }

        // Ids 8 to 16 return plain Strings rather than serializers, so callers of these ids must
        // cast to String.
        8.toByte() -> "Error fetching trending discover data"
        9.toByte() -> "Error fetching popular movies discover data"
        10.toByte() -> "Error fetching popular tv discover data"
        11.toByte() -> "Error fetching upcoming movies discover data"
        12.toByte() -> "Error fetching upcoming tv discover data"
        13.toByte() -> "Error refreshing continue watching data"
        // The general discover refresh message, separate from the five per-section messages in ids
        // 8 to 12.
        14.toByte() -> "Error refreshing discover data"
        15.toByte() -> "Error refreshing calendar"
        16.toByte() -> "Error refreshing download clients"
        // Ids 17 to 20 cover the backup export types, each as a HashSet, so duplicate exports
        // collapse when decoded.
        17.toByte() -> HashSetSerializer(InstanceExport.serializer())
        18.toByte() -> HashSetSerializer(DownloadClientExport.serializer())
        19.toByte() -> HashSetSerializer(CustomWebpageExport.serializer())
        20.toByte() -> HashSetSerializer(MediaServerExport.serializer())
        // Uses the nullable Instant serializer as the fallback when no contextual serializer for
        // Instant is registered. The empty array means there are no type-argument serializers.
        21.toByte() -> ContextualSerializer(Instant::class, InstantSerializer.nullable, emptyArray())
        // Ids 22 and 24 build the same kind of serializer, a HashSet of InstanceHeader.
        22.toByte() -> HashSetSerializer(InstanceHeader.serializer())
        // Returns the enum's own serializer, not a set of values.
        23.toByte() -> DownloadClientType.serializer()
        24.toByte() -> HashSetSerializer(InstanceHeader.serializer())
        // A set of strings, where duplicates collapse on decode.
        25.toByte() -> HashSetSerializer(StringSerializer)
        26.toByte() -> AppTheme.serializer()
        27.toByte() -> AppColor.serializer()
        // Decodes into a HashMap keyed by InstanceType with Boolean values.
        28.toByte() -> HashMapSerializer(InstanceType.serializer(), BooleanSerializer)
        else -> SmartAddSeerrAction.serializer()
    }
}
