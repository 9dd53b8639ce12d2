package com.ixdavo.arrmatey.ui.components.navigation

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.ixdavo.arrmatey.seerr.state.MediaProvider
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.handleWatchClick
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.viewmodel.EpisodeDetailsViewModel
import com.ixdavo.arrmatey.compose.utils.ReleaseFilterBy
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.navigation.getNavigationManager
import com.ixdavo.arrmatey.ui.screens.ArrSearchScreen
import com.ixdavo.arrmatey.ui.screens.BookDetailsScreen
import com.ixdavo.arrmatey.ui.screens.EpisodeDetailsScreen
import com.ixdavo.arrmatey.ui.screens.InteractiveSearchScreen
import com.ixdavo.arrmatey.ui.screens.UnifiedMediaDetailsScreen
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.ui.screens.MediaPreviewScreen
import com.ixdavo.arrmatey.ui.screens.SeerrPersonDetailsScreen
import com.ixdavo.arrmatey.ui.screens.UnifiedSearchScreen
import com.ixdavo.arrmatey.ui.tabs.discoverInstanceResultClick
import com.ixdavo.arrmatey.mediaserver.usecase.ResolveSonarrEpisodeUseCase
import org.koin.compose.koinInject
import com.ixdavo.arrmatey.utils.toDetails
import com.ixdavo.arrmatey.utils.toEpisodeDetails
import com.ixdavo.arrmatey.utils.toPersonDetails
import com.ixdavo.arrmatey.utils.toSeriesRelease
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The media routes ([MediaScreen]) that every tab registers on its own back stack, each drawn
 * with [navigator] for going back and on. [type] is the tab's instance type, used where a route
 * carries none.
 *
 * Not registered: TracearrUser (nothing pushes it: the details screen has no Tracearr-user callback; the
 * monitoring tab opens TracearrUserScreen as TracearrScreen.User) and PersonWebView (WebViewScreen is out of the build).
 */
fun EntryProviderScope<NavKey>.mediaNavEntries(
    navigator: BaseNavigator,
    displayOption: Boolean,
    secondaryDisplayOption: Boolean,
    type: InstanceType?,
) {
    entry<MediaScreen.Search> { route ->
        val searchType = route.type ?: type
        if (searchType != null) {
            val navigationManager = getNavigationManager()
            ArrSearchScreen(
                query = route.query,
                type = searchType,
                onBack = { navigator.popBackStack() },
                // The chosen item opens on the tab of its type: show that tab.
                onSelect = { navigationManager.navigateToTab(NavigationManager.tabFor(it)) },
                libraryId = route.instanceId,
            )
        }
    }
    entry<MediaScreen.MovieReleases> { route ->
        InteractiveSearchScreen(InstanceType.Radarr, ReleaseParams.Movie(route.movieId), route.instanceId, onNavigateBack = { navigator.popBackStack() })
    }
    entry<MediaScreen.SeriesRelease> { route ->
        // An episode id narrows the search to that episode; without one it lists season packs.
        val filterBy = if (route.episodeId != null) ReleaseFilterBy.SingleEpisode else ReleaseFilterBy.SeasonPack
        InteractiveSearchScreen(InstanceType.Sonarr, ReleaseParams.Series(route.seriesId, route.seasonNumber, route.episodeId),
            route.instanceId, filterBy, onNavigateBack = { navigator.popBackStack() })
    }
    entry<MediaScreen.AlbumRelease> { route ->
        InteractiveSearchScreen(InstanceType.Lidarr, ReleaseParams.Album(route.albumId, route.artistId), route.instanceId, onNavigateBack = { navigator.popBackStack() })
    }
    entry<MediaScreen.BookRelease> { route ->
        InteractiveSearchScreen(InstanceType.Bookshelf, ReleaseParams.Book(route.bookId), route.instanceId, onNavigateBack = { navigator.popBackStack() })
    }
    entry<MediaScreen.AudiobookRelease> { route ->
        InteractiveSearchScreen(InstanceType.Listenarr, ReleaseParams.Audiobook(route.audiobookId, route.query), route.instanceId, onNavigateBack = { navigator.popBackStack() })
    }
    entry<MediaScreen.ComicReleases> { route ->
        val params = if (route.isVolume) ReleaseParams.ComicVolume(route.mediaId) else ReleaseParams.ComicIssue(route.mediaId)
        InteractiveSearchScreen(InstanceType.Kapowarr, params, route.instanceId, onNavigateBack = { navigator.popBackStack() })
    }
    entry<MediaScreen.EpisodeDetails> { route ->
        val viewModel: EpisodeDetailsViewModel = koinViewModel(key = "${route.series.id}_${route.episode.id}_${route.instanceId}") {
            parametersOf(route.instanceId, route.episode, route.series)
        }
        EpisodeDetailsScreen(route.series, route.episode, displayOption, secondaryDisplayOption, { navigator.popBackStack() },
            { episodeId -> navigator.toSeriesRelease(route.series.id, episodeId, route.instanceId) }, viewModel)
    }
    entry<MediaScreen.Details> { route ->
        val context = LocalContext.current
        val strings: MokoStrings = koinInject()
        // A request-service movie or series goes to the library type of its kind; else the tab's type.
        val detailsType = route.type ?: when (route.requestType) {
            RequestType.Movie -> InstanceType.Radarr
            RequestType.Tv -> InstanceType.Sonarr
            else -> type
        }
        UnifiedMediaDetailsScreen(
            instanceId = route.instanceId,
            // The item's id on its instance: the view model's second value.
            rootFolderId = route.id,
            profileId = null,
            instanceType = detailsType,
            seerrRequestType = route.requestType,
            seerrTmdbId = null,
            seerrRequestId = null,
            mediaServerType = route.mediaServerType,
            serverId = route.mediaServerItemId,
            initialSeason = null,
            isSeerrRequest = route.requestType != null,
            isPlex = route.mediaServerType == MediaServerType.Plex,
            onBack = remember(navigator) { `MediaNavEntriesKt$$ExternalSyntheticLambda15`(navigator, 8) as () -> Unit },
            onNavigateToArrItem = { id, instanceId, itemType -> navigator.toDetails(itemId = id, instanceType = itemType, instanceId = instanceId) },
            // The media server's copy plays in the server's app, else on its web page.
            onPlayClicked = { serverType, url, webUrl, _ ->
                val provider = when (serverType) {
                    MediaServerType.Plex -> MediaProvider.Plex
                    MediaServerType.Jellyfin -> MediaProvider.Jellyfin
                    MediaServerType.Emby -> MediaProvider.Emby
                }
                handleWatchClick(url, provider, context, strings, webUrl)
            },
            onShufflePlayClicked = { _, _ -> },
            onEpisodeClicked = { series: ArrSeries, episode: Episode, instanceId: Long? -> navigator.toEpisodeDetails(series, episode, instanceId) },
            // An album's releases, searched on the artist's instance.
            onAlbumClicked = { artistId, albumId -> navigator.push(MediaScreen.AlbumRelease(albumId, artistId, route.instanceId)) },
            onAudiobookClicked = { _, _, _ -> },
            onSimilarClicked = { id, requestType, _ -> navigator.toDetails(id, requestType) },
            onPersonClicked = { id, _, _ -> navigator.toPersonDetails(id) },
            onKeywordClicked = {},
            onCollectionClicked = null,
            tmdbId = route.tmdbId,
            onBookClicked = { author, book, instanceId -> navigator.push(MediaScreen.BookDetails(author, book, instanceId)) },
        )
    }
    entry<MediaScreen.BookDetails> { route ->
        // The author's name opens the author's details.
        BookDetailsScreen(route.book, route.author, route.instanceId, displayOption, secondaryDisplayOption, { navigator.popBackStack() },
            { authorId -> navigator.toDetails(itemId = authorId, instanceType = type, instanceId = route.instanceId) })
    }
    entry<MediaScreen.Preview> { route ->
        // The route's type wins over the tab's; with neither, nothing is drawn.
        val previewType = route.type ?: type
        if (previewType != null) {
            // Once added, the item's details take the preview's place.
            MediaPreviewScreen(route.item as ArrMedia, previewType, remember(navigator) { `MediaNavEntriesKt$$ExternalSyntheticLambda15`(navigator, 1) as () -> Unit }, { id, addedType, instance ->
                navigator.popBackStack()
                navigator.toDetails(itemId = id, instanceType = addedType, instanceId = instance?.id)
            }, displayOption, secondaryDisplayOption)
        }
    }
    entry<MediaScreen.PersonDetails> { route ->
        // A title of the person's credits opens by its TMDB id and type.
        SeerrPersonDetailsScreen(route.personId, { navigator.popBackStack() }, { requestType, id -> navigator.toDetails(id, requestType) },
            displayOption, secondaryDisplayOption)
    }
    entry<MediaScreen.GlobalSearch> { route ->
        // A result opens on the instance it came from: a library item its details, a found title its preview.
        val scope = rememberCoroutineScope()
        val resolveSonarrEpisodeUseCase: ResolveSonarrEpisodeUseCase = koinInject()
        val onResult = remember(navigator, scope, resolveSonarrEpisodeUseCase) { discoverInstanceResultClick(navigator, scope, resolveSonarrEpisodeUseCase) }
        UnifiedSearchScreen(route.query, { navigator.popBackStack() }, onResult)
    }
}
