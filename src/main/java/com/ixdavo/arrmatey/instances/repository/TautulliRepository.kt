/*
 * Adapts a Tautulli server to the app's playback-monitoring contract. Calls go through
 * TautulliClient, and the results are kept in StateFlows: server status, update flag, raw activity
 * and sessions, mapped sessions and summary figures. refreshStreams is the hub. It writes every
 * activity-related flow in one success callback, and refreshPlaybackStreams and
 * refreshPlaybackStats call it and then read those flows back. History rows become
 * PlaybackHistoryItem directly without touching any flow. loadUserCardOrder fills historyMap under
 * a mutex, and lastAccessIpMap and lastActiveSession derive per-user views from it.
 */
package com.ixdavo.arrmatey.instances.repository

import android.util.Log
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.monitoring.model.PlaybackHistoryItem
import com.ixdavo.arrmatey.monitoring.model.PlaybackMediaType
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamDecision
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.monitoring.model.PlaybackSummaryStats
import com.ixdavo.arrmatey.tautulli.api.client.TautulliClient
import com.ixdavo.arrmatey.tautulli.api.model.TautulliActivity
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHistoryItem
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHistoryResponse
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHomeStatSection
import com.ixdavo.arrmatey.tautulli.api.model.TautulliLibrary
import com.ixdavo.arrmatey.tautulli.api.model.TautulliMediaType
import com.ixdavo.arrmatey.tautulli.api.model.TautulliServerStatus
import com.ixdavo.arrmatey.tautulli.api.model.TautulliSession
import com.ixdavo.arrmatey.tautulli.api.model.TautulliStatsType
import com.ixdavo.arrmatey.tautulli.api.model.TautulliStreamDecision
import com.ixdavo.arrmatey.tautulli.api.model.TautulliUser
import com.ixdavo.arrmatey.tautulli.api.model.TautulliUserWatchTime
import com.ixdavo.arrmatey.tracearr.api.model.TracearrServerType
import com.ixdavo.networking.NetworkException
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.onError
import com.ixdavo.networking.onSuccess
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * instance is a var so setInstance can swap it. Every mapped session, history item and server-name
 * fallback reads the current value at call time.
 */
class TautulliRepository(
  private var instance: Instance,
  private val httpClient: HttpClient
) : PlaybackMonitoringRepository {
  /**
   * Built once from the constructor's instance and httpClient. setInstance changes the instance
   * field but does not rebuild this client.
   */
  private val tautulliClient = TautulliClient(instance, httpClient)
  
  // Server status
  private val _serverStatus = MutableStateFlow<TautulliServerStatus?>(null)
  /**
   * Null until a getServerStatus call succeeds, either the lazy one in refreshStreams or the
   * public getServerStatus. resolveServerName reads pmsName from it.
   */
  val serverStatus: StateFlow<TautulliServerStatus?> = _serverStatus.asStateFlow()

  /**
   * Written only when checkUpdate succeeds, so a failed check leaves the previous value in place.
   */
  private val _updateAvailable = MutableStateFlow(false)
  val updateAvailable: StateFlow<Boolean> = _updateAvailable.asStateFlow()
  
  // Current activity data
  private val _activity = MutableStateFlow<TautulliActivity?>(null)
  val activity: StateFlow<TautulliActivity?> = _activity.asStateFlow()
  
  /**
   * Holds Tautulli's own session objects, replaced as a whole on each successful refresh.
   */
  private val _activeStreams = MutableStateFlow<List<TautulliSession>>(emptyList())
  val activeStreams: StateFlow<List<TautulliSession>> = _activeStreams.asStateFlow()

  /**
   * Holds the same sessions mapped to the shared monitoring model, in the same order as
   * activeStreams.
   */
  private val _streamSessions = MutableStateFlow<List<PlaybackStreamSession>>(emptyList())
  override val streamSessions: StateFlow<List<PlaybackStreamSession>> = _streamSessions.asStateFlow()

  /**
   * Null until the first successful refreshStreams. After that it always holds the figures of the
   * latest successful refresh.
   */
  private val _summaryStats = MutableStateFlow<PlaybackSummaryStats?>(null)
  override val summaryStats: StateFlow<PlaybackSummaryStats?> = _summaryStats.asStateFlow()
  
  // Home stats
  private val _homeStats = MutableStateFlow<List<TautulliHomeStatSection>>(emptyList())
  
  /**
   * Keyed by user name, with at most one history row per user: the first one seen in the loaded
   * page.
   */
  private val historyMap = mutableMapOf<String, TautulliHistoryItem>()
  /**
   * Serialises the clear-and-refill in loadUserCardOrder, so two concurrent loads cannot
   * interleave their writes.
   */
  private val mutex = Mutex()

  /**
   * Returns false on an error or Loading result without touching updateAvailable. Only a success
   * updates the flow and returns its value.
   */
  suspend fun checkUpdate(): Boolean = when (val result = tautulliClient.checkUpdate()) {
    is NetworkResult.Success -> result.data.also { updateAvailable ->
      _updateAvailable.value = updateAvailable
    }
    else -> false
  }
  
  /**
   * Closes the HttpClient passed in at construction, so that client cannot be reused by anything
   * else afterwards.
   */
  override fun close() {
    httpClient.close()
  }

  override fun getInstance(): Instance = instance
  
  /**
   * Refresh current activity and active streams
   */
  suspend fun refreshStreams(): NetworkResult<TautulliActivity> {
    // Fetched only while no status is held. A failure leaves it null, so the next refresh tries
    // again. Its outcome does not affect the activity call below.
    if (_serverStatus.value == null) {
      tautulliClient.getServerStatus().onSuccess { _serverStatus.value = it }
    }
    // On success every activity-related flow is replaced. On error the message is logged and all
    // flows keep their previous values. Either way the raw result is returned.
    return tautulliClient.getActivity()
      .onSuccess { act ->
        _activity.value = act
        // The raw list is stored before mapping, so observers of activeStreams see the new
        // sessions at the same moment as activity.
        _activeStreams.value = act.sessions
        // Each session maps to exactly one PlaybackStreamSession, so the result has as many
        // entries as act.sessions.
        _streamSessions.value = act.sessions.map { s ->
          val mediaType = s.mediaType.toPlaybackMediaType()
          val decision = s.transcodeDecision.toPlaybackStreamDecision()
          // Takes the grandparent thumb, else the parent thumb, else the item's own thumb,
          // treating blank as missing. An episode therefore shows the series art when the series
          // has one.
          var art = s.firstArtwork()
          // Null when duration is missing or not a whole number.
          val durationMs = s.durationMillis()
          // Uses the server's viewOffset when it parses. Otherwise it multiplies progressFloat by
          // the duration and truncates with toLong. It stays null when both are unavailable.
          val viewOffsetMs = s.viewOffsetMillis() ?: durationMs?.let { duration ->
            (s.progressFloat * duration).toLong()
          }
          // id falls back from sessionId to sessionKey to ratingKey. It is the empty string when
          // all three are null.
          PlaybackStreamSession(
            id = s.sessionId ?: s.sessionKey ?: s.ratingKey.orEmpty(),
            sessionId = s.sessionKey,
            instanceId = instance.id,
            instanceLabel = instance.label,
            platform = instance.type,
            serverName = resolveServerName(s.serverName, s.pmsName),
            // These fields identify the Plex item represented by the monitoring model.
            serverType = TracearrServerType.Plex,
            remoteMediaId = s.ratingKey,
            mediaType = mediaType,
            title = s.title ?: s.fullTitle.orEmpty(),
            parentTitle = s.parentTitle,
            grandparentTitle = s.grandparentTitle,
            fullTitle = when (s.mediaType) {
              // Movies show their own title, falling back to fullTitle and then to empty.
              TautulliMediaType.Movie -> s.title ?: s.fullTitle.orEmpty()
              // Episodes read "Show - Episode" when both parts are non-blank. For example,
              // grandparentTitle "Show" with title null and fullTitle "Pilot" gives "Show -
              // Pilot". If one part is blank, the other part stands alone.
              TautulliMediaType.Episode -> {
                val grandparent = s.grandparentTitle.orEmpty()
                val episodeTitle = s.title ?: s.fullTitle.orEmpty()
                if (grandparent.isNotBlank() && episodeTitle.isNotBlank()) {
                  "$grandparent - $episodeTitle"
                } else {
                  // Returns the episode title when it is non-blank, otherwise the show name, which
                  // may itself be empty.
                  episodeTitle.ifBlank { grandparent }
                }
              }
              // Tracks read "Artist - Track" by the same rule, but use only title, never
              // fullTitle.
              TautulliMediaType.Track -> {
                val grandparent = s.grandparentTitle.orEmpty()
                val trackTitle = s.title.orEmpty()
                if (grandparent.isNotBlank() && trackTitle.isNotBlank()) {
                  "$grandparent - $trackTitle"
                } else {
                  trackTitle.ifBlank { grandparent }
                }
              }
              else -> s.title ?: s.fullTitle.orEmpty()
            },
            episodeTitle = when (s.mediaType) {
              // Movies become year and title joined with " · ", for example "1999 · Title". Blank
              // or null parts are dropped.
              TautulliMediaType.Movie -> listOfNotNull(s.year, s.title ?: s.fullTitle).filter { it.isNotBlank() }.joinToString(" · ")
              TautulliMediaType.Episode -> {
                // Season comes from parentMediaIndex, else from the first run of digits in
                // parentTitle. For example, parentTitle "Season 3" gives 3.
                val season = s.parentMediaIndex?.toIntOrNull() ?: s.parentTitle?.let {
                  Regex("\\d+").find(it)?.value?.toIntOrNull()
                }
                // Episode comes from mediaIndex, else from the digits after the first e/E followed
                // by a digit in fullTitle. For example, "Show - S01E05" gives 5.
                val episode = s.mediaIndex?.toIntOrNull() ?: s.fullTitle?.let {
                  Regex("[eE](\\d+)").find(it)?.groupValues?.getOrNull(1)?.toIntOrNull()
                }
                // Numbers below 10 get a leading zero, so season 3 becomes "03". An unknown value
                // prints as "00".
                val seasonToken = season?.let { if (it < 10) "0$it" else it.toString() } ?: "00"
                val episodeToken = episode?.let { if (it < 10) "0$it" else it.toString() } ?: "00"
                val title = s.title.orEmpty()
                // Only when both season and episode are unknown does it fall back to parentTitle ·
                // title. Season 3 with an unknown episode still gives "S03 E00".
                if (season == null && episode == null) {
                  listOfNotNull(s.parentTitle, title).filter { it.isNotBlank() }.joinToString(" · ")
                } else if (title.isNotBlank()) {
                  "S${seasonToken} E${episodeToken} · $title"
                } else {
                  "S${seasonToken} E${episodeToken}"
                }
              }
              // Tracks become artist · album · track, skipping blank or null parts.
              TautulliMediaType.Track -> listOfNotNull(s.grandparentTitle, s.parentTitle, s.title).filter { it.isNotBlank() }.joinToString(" · ")
              else -> listOfNotNull(s.parentTitle, s.title ?: s.fullTitle).filter { it.isNotBlank() }.joinToString(" · ")
            },
            year = s.year,
            user = s.user ?: "Unknown",
            friendlyName = s.getEffectiveUser(),
            userAvatarUrl = buildPmsImageUrl(instance, s.userThumb),
            player = s.player,
            plexClient = s.device,
            platformName = s.platform ?: s.platformName,
            ipAddress = s.ipAddress ?: s.ipAddressPublic,
            location = s.location?.value,
            progressPercent = s.progressFloat,
            viewOffsetMillis = viewOffsetMs,
            durationMillis = durationMs,
            state = s.state?.value,
            decision = decision,
            isTranscoding = s.isTranscoding,
            sourceVideoCodec = s.streamVideoCodec ?: s.videoCodec,
            sourceVideoResolution = (s.streamVideoFullResolution ?: s.videoFullResolution ?: s.streamVideoResolution ?: s.videoResolution)?.let {
              // A resolution of bare digits gains a "p": "1080" becomes "1080p". Values already
              // ending in "p", or containing other characters such as "4k", pass through
              // unchanged.
              if (it.endsWith("p")) it else if (it.all { ch -> ch.isDigit() }) "${it}p" else it
            },
            transcodeVideoCodec = s.transcodeVideoCodec ?: if (s.isTranscoding) s.streamVideoCodec else null,
            sourceAudioCodec = s.streamAudioCodec ?: s.audioCodec,
            transcodeAudioCodec = s.transcodeAudioCodec ?: if (s.isTranscoding) s.streamAudioCodec else null,
            bandwidth = s.bandwidth?.toLongOrNull(),
            seriesArtwork = buildPmsImageUrl(instance, art),
            posterArtwork = buildPmsImageUrl(
              instance,
              s.art?.takeIf { it.isNotBlank() } ?: s.thumb?.takeIf { it.isNotBlank() }
            ),
            product = s.product,
            qualityProfile = s.qualityProfile,
            mediaContainer = s.container ?: s.streamContainer,
            videoDecision = s.videoDecision.toPlaybackStreamDecision(decision),
            audioDecision = s.audioDecision.toPlaybackStreamDecision(decision),
            canTerminate = true,
          )
        }

        // Counts sessions by the session's own isTranscoding flag, independently of the decision
        // fields.
        val transcodingCount = act.sessions.count { it.isTranscoding }
        // A session counts as direct play only if its overall decision is DirectPlay and both its
        // video and audio decisions are DirectPlay or absent. Direct-stream sessions fall into
        // neither count, so the two counts need not add up to the total.
        val directPlayCount = act.sessions.count { session ->
          session.transcodeDecision == TautulliStreamDecision.DirectPlay &&
            (session.videoDecision == null || session.videoDecision == TautulliStreamDecision.DirectPlay) &&
            (session.audioDecision == null || session.audioDecision == TautulliStreamDecision.DirectPlay)
        }
        // Distinct users are counted by user name, else by effective user. Blank names are
        // ignored, and a session with neither does not add a user.
        val uniqueUsers = act.sessions.mapNotNull { session ->
          session.user?.takeIf { it.isNotBlank() } ?: session.getEffectiveUser().takeIf { it.isNotBlank() }
        }.toSet().size

        // activeStreamsCount trusts the server's streamCount when it parses as an integer, else
        // uses the list size. Missing bandwidth figures become 0.
        _summaryStats.value = PlaybackSummaryStats(
          activeStreamsCount = act.streamCount?.toIntOrNull() ?: act.sessions.size,
          transcodeCount = transcodingCount,
          directPlayCount = directPlayCount,
          totalBandwidthKbps = act.totalBandwidth ?: 0L,
          lanBandwidthKbps = act.lanBandwidth ?: 0L,
          wanBandwidthKbps = act.wanBandwidth ?: 0L,
          activeUsersCount = uniqueUsers,
        )
      }
      .onError { Log.e("TautulliRepository", "Failed to refresh streams: ${it.message}") }
  }

  /**
   * On success returns the snapshot just written by refreshStreams. An error is copied with its
   * code, message, cause and error type.
   */
  override suspend fun refreshPlaybackStreams(): NetworkResult<List<PlaybackStreamSession>> =
    when (val result = refreshStreams()) {
      is NetworkResult.Success -> NetworkResult.Success(_streamSessions.value)
      is NetworkResult.Error -> NetworkResult.Error(result.code, result.message, result.cause, result.errorType)
      NetworkResult.Loading -> NetworkResult.Loading
    }

  /**
   * An error here keeps only code and message, dropping cause and error type. A null stats flow
   * yields a default PlaybackSummaryStats.
   */
  override suspend fun refreshPlaybackStats(): NetworkResult<PlaybackSummaryStats> =
    when (val result = refreshStreams()) {
      is NetworkResult.Success -> NetworkResult.Success(_summaryStats.value ?: PlaybackSummaryStats())
      is NetworkResult.Error -> NetworkResult.Error(result.code, result.message)
      NetworkResult.Loading -> NetworkResult.Loading
    }

  /**
   * streamId is forwarded as terminateSession's second argument, named message there.
   */
  override suspend fun terminatePlaybackStream(
    sessionId: String?,
    streamId: String?,
  ): NetworkResult<Unit> = terminateSession(sessionId, streamId)
  
  /**
   * Refresh home statistics
   */
  suspend fun refreshHomeStats(
    timeRange: Int,
    statsType: TautulliStatsType
  ) = tautulliClient.getHomeStats(timeRange, statsType)
      .onSuccess { stats -> _homeStats.value = stats }

  /** Refresh server metadata used for display such as the Plex server name. */
  suspend fun getServerStatus() =
    tautulliClient.getServerStatus().onSuccess { _serverStatus.value = it }

  /** The [page]th page of [pageSize] plays. */
  override suspend fun getPlaybackHistory(
    page: Int,
    pageSize: Int,
  ): NetworkResult<List<PlaybackHistoryItem>> = when (val result = getHistory(page * pageSize, pageSize)) {
    is NetworkResult.Success -> {
      // Pages are zero-based. The row offset is page times pageSize, so page 2 of size 25 starts
      // at row 50.
      NetworkResult.Success(
        result.data.data.map { item ->
          val mediaType = item.mediaType.toPlaybackMediaType()
          // Poster art prefers grandparent, then parent, then own thumb, with the same
          // blank-skipping rule as firstArtwork. It is null if all are blank.
          val thumb = item.grandparentThumb.orEmpty().ifBlank {
            item.parentThumb.orEmpty().ifBlank { item.thumb.orEmpty() }
          }.takeIf(String::isNotBlank)
          // The id falls back to rowId, then to "ratingKey-date". A missing date becomes epoch 0.
          // The row is marked watched when percentComplete is at least 90, with a missing value
          // counted as 0.
          PlaybackHistoryItem(
            id = item.id?.toString() ?: item.rowId?.toString() ?: "${item.ratingKey}-${item.date}",
            instanceId = instance.id,
            instanceType = instance.type,
            instanceLabel = instance.label,
            dateEpochSeconds = item.date ?: 0L,
            username = item.user ?: "Unknown",
            userDisplayName = item.effectiveUser,
            userAvatarUrl = buildPmsImageUrl(instance, item.userThumb),
            title = item.title ?: item.fullTitle.orEmpty(),
            displayTitle = when (item.mediaType) {
              // For episodes the display title is the show name, else the season name, else the
              // episode's own title.
              TautulliMediaType.Episode -> {
                item.grandparentTitle.orEmpty().ifBlank {
                  item.parentTitle.orEmpty().ifBlank { item.title ?: item.fullTitle.orEmpty() }
                }
              }
              // For tracks the display title is the artist, else the track title.
              TautulliMediaType.Track -> item.grandparentTitle.orEmpty().ifBlank { item.title ?: item.fullTitle.orEmpty() }
              else -> item.title ?: item.fullTitle.orEmpty()
            },
            mediaType = mediaType,
            tmdbId = null,
            ratingKey = item.ratingKey,
            player = item.player,
            platform = item.platform,
            ipAddress = item.ipAddress,
            durationSeconds = item.duration,
            percentComplete = item.percentComplete,
            streamDecision = item.transcodeDecision.toPlaybackStreamDecision(),
            posterUrl = buildPmsImageUrl(instance, thumb),
            serverName = resolveServerName(item.serverName),
            // Identifies the server type represented by the monitoring model.
            serverType = TracearrServerType.Plex,
            subtitle = when (item.mediaType) {
              // The movie subtitle is year and title joined with " · ". Here year is converted
              // with toString before joining.
              TautulliMediaType.Movie -> listOfNotNull(item.year?.toString(), item.title ?: item.fullTitle).filter { it.isNotBlank() }.joinToString(" · ")
              TautulliMediaType.Episode -> {
                // Season and episode are derived exactly as for live sessions in refreshStreams,
                // including the "00" placeholder for an unknown part.
                val season = item.parentMediaIndex?.toIntOrNull() ?: item.parentTitle?.let {
                  Regex("\\d+").find(it)?.value?.toIntOrNull()
                }
                val episode = item.mediaIndex?.toIntOrNull() ?: item.fullTitle?.let {
                  Regex("[eE](\\d+)").find(it)?.groupValues?.getOrNull(1)?.toIntOrNull()
                }
                val seasonToken = season?.let { if (it < 10) "0$it" else it.toString() } ?: "00"
                val episodeToken = episode?.let { if (it < 10) "0$it" else it.toString() } ?: "00"
                val title = item.title.orEmpty()
                if (season == null && episode == null) {
                  listOfNotNull(item.parentTitle, title).filter { it.isNotBlank() }.joinToString(" · ")
                } else if (title.isNotBlank()) {
                  "S${seasonToken} E${episodeToken} · $title"
                } else {
                  "S${seasonToken} E${episodeToken}"
                }
              }
              // The track subtitle is artist · album · track, skipping blank parts.
              TautulliMediaType.Track -> listOfNotNull(item.grandparentTitle, item.parentTitle, item.title).filter { it.isNotBlank() }.joinToString(" · ")
              else -> listOfNotNull(item.parentTitle, item.title ?: item.fullTitle).filter { it.isNotBlank() }.joinToString(" · ")
            },
            resolution = item.videoResolution?.let {
              // Digit-only resolutions gain a "p". A missing resolution is reported as "1080p".
              if (it.endsWith("p")) it else if (it.all { ch -> ch.isDigit() }) "${it}p" else it
            } ?: "1080p",
            watched = (item.percentComplete ?: 0) >= 90,
          )
        },
      )
    }
    is NetworkResult.Error -> NetworkResult.Error(result.code, result.message)
    // Loading is passed through unchanged, without data.
    NetworkResult.Loading -> NetworkResult.Loading
  }

  /**
   * Delegates entirely to the client and does not touch any flow.
   */
  override suspend fun testConnection(): NetworkResult<Unit> =
    tautulliClient.testConnection()

  /**
   * Only the field is replaced. Flows already filled keep the old instance's ids and labels until
   * the next refresh remaps them.
   */
  override fun setInstance(instance: Instance) {
    this.instance = instance
  }
  
  /** [length] plays from row [start], those matching [search] or of the library [sectionId] when given. */
  suspend fun getHistory(
    start: Int?,
    length: Int?,
    search: String? = null,
    sectionId: String? = null,
    mediaType: TautulliMediaType? = null
  ): NetworkResult<TautulliHistoryResponse> {
    // The client's fourth argument is always passed as null here. sectionId is passed last, after
    // mediaType.
    return tautulliClient.getHistory(start, length, search, null, mediaType, sectionId)
  }
  
  /** The server's users; a failed call is a failure carrying a NetworkException. */
  suspend fun getAllUsers(): Result<List<TautulliUser>> = tautulliClient.getUsers().toResult()

  /**
   * A failed or Loading call becomes a Result failure carrying a NetworkException, through
   * toResult.
   */
  suspend fun getLibraries(): Result<List<TautulliLibrary>> = tautulliClient.getLibraries().toResult()

  /** The user's watch time over the last period Tautulli sends (all time, in its default order); null when the call fails. */
  suspend fun getUserWatchTime(userId: Long): TautulliUserWatchTime? =
    (tautulliClient.getUserWatchTimeStats(userId) as? NetworkResult.Success)?.data?.lastOrNull()

  /** The players each user played on in the recent history (the server's default page), by user name. */
  suspend fun getUserPlayers(): Result<Map<String, List<String>>> =
    tautulliClient.getHistory(0, null, null, null, null).toResult().map { history ->
      history.data.filter { it.user != null }.groupBy { it.user!! }
        .mapValues { (_, plays) -> plays.mapNotNull { it.player }.distinct() }
    }

  /**
   * Keeps each user's latest play of the recent history (newest first, as Tautulli sends it) in
   * historyMap, which lastAccessIpMap and lastActiveSession read; a failed call keeps the old map.
   */
  suspend fun loadUserCardOrder() {
    // Loads from row 0 with no length, so the server decides the page size. A failure leaves
    // historyMap as it was.
    tautulliClient.getHistory(0, null, null, null, null).onSuccess { history ->
      mutex.withLock {
        // Clearing inside the lock makes the map reflect only this load. Users missing from the
        // new page drop out.
        historyMap.clear()
        // putIfAbsent keeps the first row seen per user, which is the newest given newest-first
        // order. Rows with no user are skipped.
        history.data.forEach { item -> item.user?.let { historyMap.putIfAbsent(it, item) } }
      }
    }
  }

  /** The IP address of each user's latest play, by user name. */
  val lastAccessIpMap: Map<String, String>
    get() = historyMap.mapNotNull { (user, item) -> item.ipAddress?.let { user to it } }.toMap()

  /** Each user's latest play (its player and platform), by user name. */
  val lastActiveSession: Map<String, TautulliHistoryItem>
    get() = historyMap.toMap()

  /**
   * Loading has no data, so it is reported as a failure with ErrorType.Unexpected rather than a
   * success.
   */
  private fun <T> NetworkResult<T>.toResult(): Result<T> = when (this) {
    is NetworkResult.Success -> Result.success(data)
    is NetworkResult.Error -> Result.failure(NetworkException(message, cause, errorType))
    NetworkResult.Loading -> Result.failure(NetworkException(null, null, com.ixdavo.networking.ErrorType.Unexpected))
  }

  /**
   * Passes both arguments straight to the client and returns its result unchanged.
   */
  suspend fun terminateSession(sessionKey: String?, message: String?) =
    tautulliClient.terminateSession(sessionKey, message)
      .onSuccess { 
      }

  /**
   * Shows and seasons map to Episode, and artists and albums map to Track. Null or any other type
   * becomes Other.
   */
  private fun TautulliMediaType?.toPlaybackMediaType(): PlaybackMediaType = when (this) {
    TautulliMediaType.Movie -> PlaybackMediaType.Movie
    TautulliMediaType.Show,
    TautulliMediaType.Season,
    TautulliMediaType.Episode -> PlaybackMediaType.Episode
    TautulliMediaType.Artist,
    TautulliMediaType.Album,
    TautulliMediaType.Track -> PlaybackMediaType.Track
    else -> PlaybackMediaType.Other
  }

  /**
   * Null and unmatched decisions take the fallback. In refreshStreams, the video and audio
   * decisions fall back to the session's overall decision.
   */
  private fun TautulliStreamDecision?.toPlaybackStreamDecision(
    fallback: PlaybackStreamDecision = PlaybackStreamDecision.Unknown
  ): PlaybackStreamDecision = when (this) {
    TautulliStreamDecision.DirectPlay -> PlaybackStreamDecision.DirectPlay
    TautulliStreamDecision.DirectStream -> PlaybackStreamDecision.DirectStream
    // Copy is reported as DirectStream.
    TautulliStreamDecision.Copy -> PlaybackStreamDecision.DirectStream
    TautulliStreamDecision.Transcode -> PlaybackStreamDecision.Transcode
    else -> fallback
  }

  /**
   * Returns null rather than an empty string when every thumb is blank.
   */
  private fun TautulliSession.firstArtwork(): String? =
    grandparentThumb.orEmpty().ifBlank {
      parentThumb.orEmpty().ifBlank { thumb.orEmpty() }
    }.takeIf(String::isNotBlank)

  /**
   * Parses duration as a whole number used as milliseconds. A non-numeric value gives null.
   */
  private fun TautulliSession.durationMillis(): Long? = duration?.toLongOrNull()

  /**
   * Parsed the same way as durationMillis. Null makes refreshStreams estimate the offset from
   * progress.
   */
  private fun TautulliSession.viewOffsetMillis(): Long? = viewOffset?.toLongOrNull()

  /** Resolves the server name Tautulli exposes across activity, history, and server status payloads. */
  fun resolveServerName(vararg candidates: String?): String =
    candidates.firstNotNullOfOrNull { candidate -> candidate?.trim()?.takeIf(String::isNotEmpty) }
      ?: _serverStatus.value?.pmsName?.trim()?.takeIf(String::isNotEmpty)
      ?: instance.label.trim().takeIf { it.isNotEmpty() && !it.equals("tautulli", ignoreCase = true) }
      ?: "Plex"
}
