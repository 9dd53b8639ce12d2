/*
 * Provides one callable object that carries three captured values and a numeric id, and whose
 * single invoke method picks one of many unrelated actions by that id. Each branch casts the
 * captured values and the argument to the types it expects, then does its one job and returns
 * Unit. The jobs include setting up an HTTP client, forwarding season and episode numbers to
 * callbacks, filling lazy lists, handling picked document Uris, choosing between callbacks on a
 * root folder change, navigating, and exporting a backup. Branch 22 builds a second instance with
 * id 23 to serve as its completion callback, so the export path runs 22 first and 23 later.
 */
package androidx.datastore.core

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.`SnackbarHostKt$animatedScale$1$1`
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.viewModelScope
import androidx.room.`RoomRawQuery$$ExternalSyntheticLambda1`

import coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import coil3.util.navigateToMediaServerItem
import coil3.util.toSeriesRelease

import com.ixdavo.arrmatey.arr.api.client.ClientFactoryKtExternalSyntheticLambda2
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.state.ProwlarrIndexersState
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.backup.state.ExportUiState
import com.ixdavo.arrmatey.backup.viewmodel.BackupViewModel
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSubtitle
import com.ixdavo.arrmatey.bazarr.state.SubtitleSearchState
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrDetailsViewModel
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrMediaSubtitlesViewModel
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrSubtitleSearchViewModel
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.usecase.ResolveSonarrEpisodeUseCase
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerLibraryViewModel
import com.ixdavo.arrmatey.model.EpisodeWrapper
import com.ixdavo.arrmatey.model.SeasonWrapper
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.DashboardTabNavigator
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.permissions.NotificationPermissionHandlerKtRememberNotificationPermissionHandler31
import com.ixdavo.arrmatey.seerr.state.MediaProvider
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.MediaListKtExternalSyntheticLambda12
import com.ixdavo.arrmatey.ui.screens.BazarrDetailsScreenKtExternalSyntheticLambda13
import com.ixdavo.arrmatey.ui.screens.BazarrScreenKtExternalSyntheticLambda25
import com.ixdavo.arrmatey.ui.screens.BazarrScreenKtWantedListLambda00InlinedItems1
import com.ixdavo.arrmatey.ui.screens.BazarrScreenKtWantedListLambda00InlinedItems2
import com.ixdavo.arrmatey.ui.screens.HomeScreenKtHomeScreen31
import com.ixdavo.arrmatey.ui.screens.MediaLibraryScreenKtMediaLibraryScreenLambda17010InlinedItems3
import com.ixdavo.arrmatey.ui.screens.SettingsScreenKtExternalSyntheticLambda21
import com.ixdavo.arrmatey.ui.screens.UnifiedMediaDetailsScreenKtWhenMappings
import com.ixdavo.arrmatey.ui.screens.requests.IssuesListKtIssuesListLambda40InlinedItemsDefault2
import com.ixdavo.arrmatey.ui.screens.settings.renderQrCode
import com.ixdavo.arrmatey.ui.screens.`_lambda$_237796885`
import com.ixdavo.arrmatey.ui.screens.`lambda$372408290`
import com.ixdavo.arrmatey.ui.tabs.DiscoverTabKtExternalSyntheticLambda1
import com.ixdavo.arrmatey.ui.tabs.DownloadsTabKtDownloadsTabLambda240203InlinedItemsDefault2
import com.ixdavo.arrmatey.ui.tabs.SeerrTabKtExternalSyntheticLambda1
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.handleWatchClick

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.hasRootFolderChanged


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json


/**
 * One class serves every branch, so the meaning of f0, f1, f2 and of the argument depends entirely
 * on classId; the same object must always be built with values that match its id.
 */
class `SimpleActor$$ExternalSyntheticLambda0`(
    private val f0: Any?, private val f1: Any?, private val f2: Any?, private val classId: Byte
) : (Any?) -> Any? {
    /**
     * Every branch returns Unit. The bare cast statements both check a value and narrow its type
     * for the rest of the branch, so a value of the wrong type throws ClassCastException before
     * that branch has any effect.
     */
    override fun invoke(p1: Any?): Any? {
        // Ids 4 through 25 have their own branches; any other id, whatever its value, falls
        // through to the final branch.
        when (classId.toInt()) {
            // 0-3 were the libraries' own bodies (a channel's undelivered-element handler, the
            // lifecycle start/stop effect, the navigation event handler and a Room lambda); their
            // jars hold them, so they are dropped here.
            4 -> {
                // The Json, the Instance and the Logger are captured when the object is built; the
                // HttpClientConfig is only supplied when Ktor runs this block while it builds a
                // client.
                f0 as Json
                f1 as Instance
                f2 as Logger
                p1 as HttpClientConfig<*>
                // With expectSuccess set, Ktor throws a response exception for non-2xx statuses,
                // so callers of this client see failures as exceptions rather than as responses to
                // check.
                p1.expectSuccess = true
                // The captured Json goes into the content negotiation setup, so every client made
                // from this block shares that Json configuration.
                p1.install(ContentNegotiation, `DiskLruCache$$ExternalSyntheticLambda0`(f0, 18))
                // Timeouts come from the Instance, and the same Instance also feeds the default
                // request below, so both follow the instance they were built for.
                p1.install(HttpTimeout, ClientFactoryKtExternalSyntheticLambda2(f1, 0))
                // The retry and cookie setups take only a variant number and capture nothing from
                // this object, so they are the same for every client.
                p1.install(HttpRequestRetry, `RoomRawQuery$$ExternalSyntheticLambda1`(13))
                // The captured Logger is handed to the logging plugin setup.
                p1.install(Logging, `DiskLruCache$$ExternalSyntheticLambda0`(f2, 19))
                p1.install(HttpCookies, `RoomRawQuery$$ExternalSyntheticLambda1`(14))
                // The default request block applies to every request the client sends, using
                // settings from the captured Instance.
                p1.defaultRequest(ClientFactoryKtExternalSyntheticLambda2(f1, 1))
                return Unit
            }

            // Forwards a per-episode Boolean toggle to f0 along with the season and episode
            // numbers; for example, season 2, episode 5 switched on gives f0(2, 5, true).
            5 -> {
                f0 as Function3<Any?, Any?, Any?, Any?>
                f1 as SeasonWrapper
                f2 as EpisodeWrapper
                p1 as Boolean
                f0.invoke(f1.seasonNumber, f2.episodeNumber, p1)
                return Unit
            }

            // Passes f1 and the argument through unchanged, null included, with the season number
            // placed between them.
            6 -> {
                f0 as Function3<Any?, Any?, Any?, Any?>
                f1 as Long?
                f2 as SeasonWrapper
                p1 as Long?
                f0.invoke(f1, f2.seasonNumber, p1)
                return Unit
            }

            // Builds a lazy list body that holds one row per subtitle search result; an empty
            // result list adds no rows.
            7 -> {
                f0 as SubtitleSearchState.Success
                f1 as BazarrSubtitleSearchViewModel
                f2 as State<*>
                p1 as LazyListScope
                val results = f0.results
                val keyOf = MediaListKtExternalSyntheticLambda12(27)
                // The size is read once here, so the list gets the number of results present when
                // this body runs.
                val size = results.size
                val itemKey = `Latch$await$2$2`(keyOf, results, 25)
                val itemContentType = BazarrScreenKtWantedListLambda00InlinedItems2(results, 4)
                // Each row gets the result list, the view model and the captured state. The scope
                // is cast to LazyListIntervalContent to call items with the count and the
                // per-index key, type and content lambdas, so a scope of any other class throws.
                val itemContent = MediaLibraryScreenKtMediaLibraryScreenLambda17010InlinedItems3(results, f1, f2, 1)
                (p1 as LazyListIntervalContent).items(
                    size, itemKey, itemContentType, ComposableLambdaImpl(802480018, true, itemContent)
                )
                return Unit
            }

            // Handles a picked document Uri. A null Uri does nothing, and so does a null selected
            // subtitle; only when both are present is work launched.
            8 -> {
                f0 as MutableState<*>
                f1 as BazarrMediaSubtitlesViewModel
                f2 as Context
                p1 as Uri?
                if (p1 != null) {
                    // The selection is read from the state when the callback runs, not when it was
                    // built, so the latest chosen subtitle is used.
                    val subtitle = f0.value as BazarrSubtitle?
                    if (subtitle != null) {
                        val onResult = BazarrDetailsScreenKtExternalSyntheticLambda13(f2, p1, 1)
                        // The work runs in the view model's scope, so it keeps going after the
                        // calling composition leaves and stops only when that scope is cancelled.
                        f1.viewModelScope.launch(block = HomeScreenKtHomeScreen31(f1, subtitle, onResult, null, 11))
                    }
                }
                return Unit
            }

            // Opens the series release view, using the series id from the screen, the argument,
            // and the captured nullable Long.
            9 -> {
                f0 as BaseNavigator
                f1 as MediaScreen.EpisodeDetails
                f2 as Long?
                p1 as Long
                f0.toSeriesRelease(f1.series.id, p1, f2)
                return Unit
            }

            // Compares the original media f0 with the edited p1; exactly one of the two callbacks
            // gets the edited media, f1 when the root folder changed and f2 otherwise.
            10 -> {
                f0 as ArrMedia
                f1 as (ArrMedia) -> Unit
                f2 as (ArrMedia) -> Unit
                p1 as ArrMedia
                if (hasRootFolderChanged(f0, p1)) {
                    f1.invoke(p1)
                } else {
                    f2.invoke(p1)
                }
                return Unit
            }

            // Asks for permission only when the switch is turned on while notifications are off.
            // For example, off and true requests permission, while off and false, or on and true,
            // call f2 instead.
            11 -> {
                f0 as AddInstanceUiState
                f1 as NotificationPermissionHandlerKtRememberNotificationPermissionHandler31
                f2 as () -> Unit
                val enabled = p1 as Boolean
                if (!f0.notificationsEnabled && enabled) {
                    f1.requestPermission()
                } else {
                    f2.invoke()
                }
                return Unit
            }

            // When the root folder changed, the edit is only stored in the state for the screen to
            // act on; otherwise a save is launched at once in the view model's scope.
            12 -> {
                f0 as ArrMedia
                f1 as ArrMediaViewModel
                f2 as MutableState<ArrMedia?>
                p1 as ArrMedia
                if (hasRootFolderChanged(f0, p1)) {
                    f2.value = p1
                } else {
                    f1.viewModelScope.launch(block = `SnackbarHostKt$animatedScale$1$1`(1, f1, p1, null, false))
                }
                return Unit
            }

            // Same flow as branch 8, but driven by the details view model, with different variant
            // numbers for the callback and the launched block.
            13 -> {
                f0 as MutableState<*>
                f1 as BazarrDetailsViewModel
                f2 as Context
                p1 as Uri?
                if (p1 != null) {
                    val subtitle = f0.value as BazarrSubtitle?
                    if (subtitle != null) {
                        val onResult = BazarrDetailsScreenKtExternalSyntheticLambda13(f2, p1, 0)
                        f1.viewModelScope.launch(block = HomeScreenKtHomeScreen31(f1, subtitle, onResult, null, 10))
                    }
                }
                return Unit
            }

            // A tab tap launches navigation in the captured scope, passing the manager, the tab
            // and the drawer state to the launched block.
            14 -> {
                f0 as CoroutineScope
                f1 as NavigationManager
                f2 as DrawerState
                p1 as TabItem
                f0.launch(block = HomeScreenKtHomeScreen31(f1, p1, f2, null, 26))
                return Unit
            }

            // Adds a header row first and then one row per library item, so the header always
            // stays on top.
            15 -> {
                f0 as MediaServerLibraryViewModel
                f1 as State<*>
                f2 as State<*>
                p1 as LazyListScope
                val header = DiscoverTabKtExternalSyntheticLambda1(f0, f1, 3)
                p1.item(content = ComposableLambdaImpl(245797591, true, header))
                // The list is taken from the state each time this body runs; a value that is not a
                // List throws here.
                val list = f2.value as List<*>
                val keyOf = BazarrScreenKtExternalSyntheticLambda25(19)
                val contentTypeOf = BazarrScreenKtExternalSyntheticLambda25(20)
                val size = list.size
                val itemKey = BazarrScreenKtWantedListLambda00InlinedItems1(keyOf, list, 13)
                val itemContentType = BazarrScreenKtWantedListLambda00InlinedItems1(contentTypeOf, list, 14)
                val itemContent = MediaLibraryScreenKtMediaLibraryScreenLambda17010InlinedItems3(list, f0, f1, 0)
                (p1 as LazyListIntervalContent).items(
                    size, itemKey, itemContentType, ComposableLambdaImpl(802480018, true, itemContent)
                )
                return Unit
            }

            // Rows are added as a fixed header, then one row per indexer, then a fixed footer, and
            // the list shows them in that order.
            16 -> {
                f0 as ProwlarrIndexersState.Success
                f1 as State<*>
                f2 as MutableState<*>
                p1 as LazyListScope
                p1.item(content = `_lambda$_237796885`)
                val indexers = f0.items
                val keyOf = BazarrScreenKtExternalSyntheticLambda25(24)
                val contentTypeOf = BazarrScreenKtExternalSyntheticLambda25(25)
                val size = indexers.size
                val itemKey = BazarrScreenKtWantedListLambda00InlinedItems1(keyOf, indexers, 18)
                val itemContentType = BazarrScreenKtWantedListLambda00InlinedItems1(contentTypeOf, indexers, 19)
                // This item content call passes no variant number, unlike the others in this
                // class.
                val itemContent = MediaLibraryScreenKtMediaLibraryScreenLambda17010InlinedItems3(indexers, f1, f2)
                (p1 as LazyListIntervalContent).items(
                    size, itemKey, itemContentType, ComposableLambdaImpl(802480018, true, itemContent)
                )
                p1.item(content = `lambda$372408290`)
                return Unit
            }

            // Same choice as branch 12, but saving through the unified library view model with
            // variant 3.
            17 -> {
                f0 as ArrMedia
                f1 as UnifiedLibraryViewModel
                f2 as MutableState<ArrMedia?>
                p1 as ArrMedia
                if (hasRootFolderChanged(f0, p1)) {
                    f2.value = p1
                } else {
                    f1.viewModelScope.launch(block = `SnackbarHostKt$animatedScale$1$1`(3, f1, p1, null, false))
                }
                return Unit
            }

            // Adds a header row followed by the library rows; here the content type is worked out
            // from the list alone, without a separate selector.
            18 -> {
                f0 as UnifiedLibraryViewModel
                f1 as State<*>
                f2 as State<*>
                p1 as LazyListScope
                val header = DiscoverTabKtExternalSyntheticLambda1(f0, f1, 13)
                p1.item(content = ComposableLambdaImpl(310866596, true, header))
                val list = f2.value as List<*>
                val keyOf = SettingsScreenKtExternalSyntheticLambda21(18)
                val size = list.size
                val itemKey = IssuesListKtIssuesListLambda40InlinedItemsDefault2(keyOf, list, 8)
                val itemContentType = BazarrScreenKtWantedListLambda00InlinedItems2(list, 21)
                val itemContent = MediaLibraryScreenKtMediaLibraryScreenLambda17010InlinedItems3(list, f0, f1, 4)
                (p1 as LazyListIntervalContent).items(
                    size, itemKey, itemContentType, ComposableLambdaImpl(802480018, true, itemContent)
                )
                return Unit
            }

            // Forwards the media, the instance type and the instance id to f0, with the argument
            // going first.
            19 -> {
                f0 as Function3<Any?, Any?, Any?, Any?>
                f1 as InstanceType
                f2 as Instance
                p1 as ArrMedia
                f0.invoke(p1, f1, f2.id)
                return Unit
            }

            // Handles a watch click. The media server type is mapped to a provider, and the click
            // is passed on together with the context, the strings and the web fallback link.
            20 -> {
                f0 as MediaServerMediaDetails?
                f1 as Context
                f2 as MokoStrings
                p1 as String
                // With no details, serverType is null, the mapping becomes -1 and the provider
                // falls back to None.
                val serverType: MediaServerType? = f0?.serverType
                val mapping = if (serverType == null) {
                    -1
                } else {
                    // The type's ordinal indexes a lookup table; only the results 1, 2 and 3 pick
                    // a named provider, and any other value gives None.
                    UnifiedMediaDetailsScreenKtWhenMappings.`$EnumSwitchMapping$2`[serverType.ordinal]
                }
                val provider = when (mapping) {
                    1 -> MediaProvider.Plex
                    2 -> MediaProvider.Jellyfin
                    3 -> MediaProvider.Emby
                    else -> MediaProvider.None
                }
                // This is null whenever the details are null, so handleWatchClick then receives no
                // fallback link.
                val webFallbackUrl = f0?.webFallbackUrl
                handleWatchClick(p1, provider, f1, f2, webFallbackUrl)
                return Unit
            }

            // The launch returns at once, so the session state is cleared right away, before the
            // launched work has run.
            21 -> {
                f0 as CombinedDashboardViewModel
                f1 as PlaybackStreamSession
                f2 as MutableState<PlaybackStreamSession?>
                p1 as String?
                f0.viewModelScope.launch(block = HomeScreenKtHomeScreen31(f0, f1, p1, null, 4))
                f2.value = null
                return Unit
            }

            // Starts a backup export to the picked Uri. A null Uri, or a blank password in the
            // current export state, means nothing is launched.
            22 -> {
                f0 as BackupViewModel
                f1 as Context
                f2 as MokoStrings
                p1 as Uri?
                if (p1 != null) {
                    // The completion callback is this same class with id 23, capturing the
                    // context, the Uri and the strings so it can write the result later.
                    val onExported = `SimpleActor$$ExternalSyntheticLambda0`(f1, p1, f2, 23)
                    // The export state is read once, so the password check and the launched job
                    // both see the same snapshot.
                    val exportState = f0._exportUiState.value as ExportUiState
                    if (!exportState.password.isBlank()) {
                        f0.viewModelScope.launch(block = HomeScreenKtHomeScreen31(f0, exportState, onExported, null, 8))
                    }
                }
                return Unit
            }

            // Writes the exported text as UTF-8 to the Uri, then shows a short toast.
            23 -> {
                f0 as Context
                f1 as Uri
                f2 as MokoStrings
                p1 as String
                // use closes the stream after the write, even when the write throws, in which case
                // the exception passes on and the toast is not shown.
                f0.contentResolver.openOutputStream(f1)?.use { stream ->
                    stream.write(p1.toByteArray(Charsets.UTF_8))
                }
                Toast.makeText(f0, f2.getString(MR.strings.export_ready), Toast.LENGTH_SHORT).show()
                return Unit
            }

            24 -> {
                // The QR code sheet's renderer: the text as a bitmap, or the fallback text when it is too large.
                renderQrCode(f0 as String, f1 as MutableState<Any?>, f2 as MutableState<String?>, p1 as String)
                return Unit
            }

            // Builds rows from the list f0, and each row's content also gets the set f1 and the
            // callback f2.
            25 -> {
                f0 as List<*>
                f1 as Set<*>
                f2 as Function1<*, *>
                p1 as LazyListScope
                val keyOf = SeerrTabKtExternalSyntheticLambda1(5)
                val contentTypeOf = SeerrTabKtExternalSyntheticLambda1(6)
                val size = f0.size
                val itemKey = DownloadsTabKtDownloadsTabLambda240203InlinedItemsDefault2(keyOf, f0, 3)
                val itemContentType = DownloadsTabKtDownloadsTabLambda240203InlinedItemsDefault2(contentTypeOf, f0, 4)
                val itemContent = MediaLibraryScreenKtMediaLibraryScreenLambda17010InlinedItems3(f0, f1, f2, 7)
                (p1 as LazyListIntervalContent).items(
                    size, itemKey, itemContentType, ComposableLambdaImpl(802480018, true, itemContent)
                )
                return Unit
            }

            else -> {
                // Reached by every id without its own branch; it opens a media server item, using
                // the captured scope and the episode use case.
                f0 as DashboardTabNavigator
                f1 as CoroutineScope
                f2 as ResolveSonarrEpisodeUseCase
                p1 as UnifiedMediaItem
                f0.navigateToMediaServerItem(p1, f1, f2)
                return Unit
            }
        }
    }
}
