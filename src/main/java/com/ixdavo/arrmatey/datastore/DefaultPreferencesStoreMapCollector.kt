/*
 * Wraps a downstream FlowCollector and converts each incoming value into the shape one consumer
 * expects, with the conversion chosen by the byte given at construction. Most branches treat the
 * value as a DataStore Preferences snapshot and read one key, substituting a fixed default when
 * the key is absent. Some branches parse stored enum names or a "~"-joined card list. Others
 * filter lists, or maps of repositories, by instance type. Every branch emits exactly one value
 * per incoming value, in arrival order.
 */
package com.ixdavo.arrmatey.datastore

import android.os.Build

import androidx.datastore.preferences.core.Preferences

import com.ixdavo.arrmatey.arr.api.client.logging.LoggerLevel
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.PlaybackMonitoringRepository
import com.ixdavo.arrmatey.instances.repository.ProwlarrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.TautulliRepository
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.networking.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * classId values 0 through 28 select explicit branches, and any other value falls through to the
 * media-server branch at the end.
 */
internal class DefaultPreferencesStoreMapCollector(
  private val collector: FlowCollector<Any?>,
  private val classId: Byte
) : FlowCollector<Any?> {

  constructor(
    collector: FlowCollector<Any?>,
    store: DefaultPreferencesStore,
    classId: Byte
  ) : this(collector, classId)

  /**
   * Each branch casts value to the type its upstream flow produces, so a mismatched classId throws
   * ClassCastException here. Generic casts such as List<Instance> are unchecked, so wrong element
   * types fail only when the elements are used.
   */
  override suspend fun emit(value: Any?) {
    when (classId) {
      0.toByte() -> {
        val preferences = value as Preferences
        // Produces one entry per InstanceType, using true for any type whose key was never
        // written.
        val infoCards = InstanceType.entries.associateWith {
          preferences[infoCardKey(it)] ?: true
        }
        collector.emit(infoCards)
      }
      1.toByte() -> {
        val preferences = value as Preferences
        // An absent key yields the defaults, but an empty stored string yields an empty list, so
        // the two cases stay distinct. Old card names map to their current entries, unknown names
        // are dropped and duplicates are kept. For example, "TracearrOverview~Bogus~ActiveStreams"
        // becomes [PlaybackOverview, ActiveStreams].
        val emitted = preferences[DASHBOARD_CARDS_ORDER]?.let { rawCards ->
          if (rawCards.isEmpty()) emptyList()
          else rawCards.split("~").mapNotNull { raw ->
            // Handle renamed cards
            when (raw) {
              "TracearrActiveStreams", "ActiveStreams" -> DashboardCards.ActiveStreams
              "TracearrOverview", "PlaybackOverview" -> DashboardCards.PlaybackOverview
              else -> runCatching {
                // valueOf throws for names that are not in the enum, and runCatching turns that
                // into null so mapNotNull drops the name.
                DashboardCards.valueOf(raw)
              }.getOrNull()
            }
          }
        } ?: PreferenceDefaults.DASHBOARD_CARDS_ORDER
        collector.emit(emitted)
      }
      // Branches 2 through 8 each read a single Boolean key and report false until it has been
      // written.
      2.toByte() -> {
        val preferences = value as Preferences
        val migrated = preferences[CREDENTIALS_MIGRATED] ?: false
        collector.emit(migrated)
      }
      3.toByte() -> {
        val preferences = value as Preferences
        val shown = preferences[LOCAL_NETWORK_NOTICE_SEEN] ?: false
        collector.emit(shown)
      }
      4.toByte() -> {
        val preferences = value as Preferences
        val dismissed = preferences[LOCAL_NETWORK_PERMISSION_INFO_DISMISSED] ?: false
        collector.emit(dismissed)
      }
      5.toByte() -> {
        val preferences = value as Preferences
        val useColored = preferences[USE_COLORED_ACTIVITY_CARDS] ?: false
        collector.emit(useColored)
      }
      6.toByte() -> {
        val preferences = value as Preferences
        val useColored = preferences[USE_COLORED_CALENDAR_CARDS] ?: false
        collector.emit(useColored)
      }
      7.toByte() -> {
        val preferences = value as Preferences
        val focusMonday = preferences[START_OF_WEEK_MONDAY] ?: false
        collector.emit(focusMonday)
      }
      8.toByte() -> {
        val preferences = value as Preferences
        val focusYesterday = preferences[CALENDAR_FOCUS_YESTERDAY] ?: false
        collector.emit(focusYesterday)
      }
      9.toByte() -> {
        val preferences = value as Preferences
        // skipRedownload defaults to true, while the other two options default to false.
        val options = QueueRemovalPreferences(
          removeFromClient = preferences[QUEUE_REMOVE_FROM_CLIENT] ?: false,
          addToBlocklist = preferences[QUEUE_ADD_TO_BLOCKLIST] ?: false,
          skipRedownload = preferences[QUEUE_SKIP_REDOWNLOAD] ?: true
        )
        collector.emit(options)
      }
      10.toByte() -> {
        val preferences = value as Preferences
        val deleteFiles = preferences[DOWNLOAD_DELETE_FILES] ?: false
        collector.emit(deleteFiles)
      }
      11.toByte() -> {
        val preferences = value as Preferences
        // An unset sensitivity reads as 0.6f.
        val sensitivity = preferences[SWIPE_SENSITIVITY] ?: 0.6f
        collector.emit(sensitivity)
      }
      12.toByte() -> {
        val preferences = value as Preferences
        // A stored name that no longer parses as a LoggerLevel falls back to the default, the same
        // as a missing key.
        val logLevel = (preferences[HTTP_LOG_LEVEL]?.let {
          runCatching {
            LoggerLevel.valueOf(it)
          }.getOrNull()
        }) ?: PreferenceDefaults.HTTP_LOG_LEVEL
        collector.emit(logLevel)
      }
      13.toByte() -> {
        val preferences = value as Preferences
        val theme = (preferences[APP_THEME]?.let {
          runCatching {
            AppTheme.valueOf(it)
          }.getOrNull()
        }) ?: PreferenceDefaults.APP_THEME
        collector.emit(theme)
      }
      14.toByte() -> {
        val preferences = value as Preferences
        val color = (preferences[APP_COLOR]?.let {
          runCatching {
            AppColor.valueOf(it)
          }.getOrNull()
        }) ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          AppColor.Dynamic
        } else {
          AppColor.ArrMatey
        }
        collector.emit(color)
      }
      15.toByte() -> { // Unified Library Search
        val preferences = value as Preferences
        // Branches 15 through 17 default to true when their key is unset.
        val enabled = preferences[UNIFIED_LIBRARY_SEARCH_ALL_INSTANCES] ?: true
        collector.emit(enabled)
      }
      16.toByte() -> {
        val preferences = value as Preferences
        val showBanners = preferences[SEARCH_SHOW_BANNERS] ?: true
        collector.emit(showBanners)
      }
      17.toByte() -> {
        val preferences = value as Preferences
        val enabled = preferences[DUAL_PANEL_SUPPORT] ?: true
        collector.emit(enabled)
      }
      // Seerr
      18.toByte() -> {
        val instances = (value as List<Instance>).filter { it.type == InstanceType.Seerr }
        collector.emit(instances)
      }
      19.toByte() -> {
        // The nullable cast lets a missing repository pass through as a null instance.
        val repository= value as SeerrInstanceRepository?
        collector.emit(repository?.instance)
      }
      20.toByte() -> {
        // Branches 20 through 24 each take the first map value of one repository class whose
        // instance has the matching type. The search follows the map's iteration order and emits
        // null when nothing matches.
        val repository = (value as Map<*, *>).values
          .filterIsInstance<BazarrInstanceRepository>()
          .firstOrNull { it.instance.type == InstanceType.Bazarr }
        collector.emit(repository)
      }
      21.toByte() -> {
        val repository = (value as Map<*, *>).values
          .filterIsInstance<ProwlarrInstanceRepository>()
          .firstOrNull { it.instance.type == InstanceType.Prowlarr }
        collector.emit(repository)
      }
      // Seerr
      22.toByte() -> {
        val repository = (value as Map<*, *>).values
          .filterIsInstance<SeerrInstanceRepository>()
          .firstOrNull { it.instance.type == InstanceType.Seerr }
        collector.emit(repository)
      }
      23.toByte() -> {
        val repository = (value as Map<*, *>).values
          .filterIsInstance<TautulliRepository>()
          .firstOrNull { it.instance.type == InstanceType.Tautulli }
        collector.emit(repository)
      }
      24.toByte() -> {
        val repository = (value as Map<*, *>).values
          .filterIsInstance<TracearrRepository>()
          .firstOrNull { it.instance.type == InstanceType.Tracearr }
        collector.emit(repository)
      }
      25.toByte() -> {
        val books = value as List<Book>
        // Books without an authorId are left out, so the non-null assertion in groupBy holds. For
        // example, author ids 1, 1, null and 2 give {1=[first, second], 2=[fourth]}.
        val booksByAuthor = books.filter { it.authorId != null }.groupBy { it.authorId!! }
        collector.emit(booksByAuthor)
      }
      26.toByte() -> {
        // Forwarded unchanged; the cast only checks the runtime type.
        collector.emit(value as NetworkResult<*>)
      }
      27.toByte() -> {
        // Unlike the single-repository branches, this branch keeps every enabled Tracearr or
        // Tautulli repository as a list.
        val allInstances = (value as Map<*, *>).values
          .filterIsInstance<PlaybackMonitoringRepository>()
          .filter {
            (it.instance.type == InstanceType.Tracearr || it.instance.type == InstanceType.Tautulli)
              && it.instance.enabled
          }
        collector.emit(allInstances)
      }
      28.toByte() -> {
        // Keys are discarded, and the values are copied into a list in map iteration order.
        val allInstances = (value as Map<*, *>).values.toList()
        collector.emit(allInstances)
      }
      else -> { // 29
        // Receives 29 and any other unmatched classId, and keeps only integrations whose enabled
        // flag is set.
        val allInstances = (value as List<MediaServerIntegration>).filter { it.enabled }
        collector.emit(allInstances)
      }
    }
  }
}
