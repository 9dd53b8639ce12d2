/*
 * Turns discover search results and media server items into click callbacks that hand each item to
 * a navigator destination. Each callback captures the navigator, coroutine scope and Sonarr
 * episode use case once and reuses them on every click. Media server items, whether wrapped in a
 * result or passed alone, go through navigateToMediaServerItem with that scope and use case.
 */
package com.ixdavo.arrmatey.ui.tabs

import coil3.util.navigateToMediaServerItem
import com.ixdavo.arrmatey.utils.toArrDetailsOrPreview
import com.ixdavo.arrmatey.utils.toDetails
import com.ixdavo.arrmatey.utils.toPersonDetails
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.usecase.ResolveSonarrEpisodeUseCase
import com.ixdavo.arrmatey.navigation.BaseNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the click handler for discover results. Arr results open on the instance they came from.
 */
internal fun discoverResultClick(
    navigator: BaseNavigator,
    scope: CoroutineScope,
    resolveSonarrEpisodeUseCase: ResolveSonarrEpisodeUseCase
): (SearchResult) -> Unit {
    // Arr results pass their media with instanceType and instanceId, Seerr media pass id and
    // mediaType, Seerr people pass only their id, and media server results unwrap their item.
    return { result ->
        when (result) {
            is SearchResult.ArrMediaResult -> navigator.toArrDetailsOrPreview(result.media, result.instanceType, result.instanceId)
            is SearchResult.SeerrMediaResult -> navigator.toDetails(id = result.result.id, type = result.result.mediaType)
            is SearchResult.MediaServerResult -> navigator.navigateToMediaServerItem(result.item, scope, resolveSonarrEpisodeUseCase)
            is SearchResult.SeerrPersonResult -> navigator.toPersonDetails(personId = result.result.id)
        }
    }
}

// Same as discoverResultClick: arr results open on the instance they came from.
internal fun discoverInstanceResultClick(
    navigator: BaseNavigator,
    scope: CoroutineScope,
    resolveSonarrEpisodeUseCase: ResolveSonarrEpisodeUseCase
): (SearchResult) -> Unit {
    // Any result kind not matched below does nothing, since this when only runs a branch per
    // matched type.
    return { result ->
        when (result) {
            is SearchResult.ArrMediaResult -> navigator.toArrDetailsOrPreview(result.media, result.instanceType, result.instanceId)
            is SearchResult.SeerrMediaResult -> navigator.toDetails(id = result.result.id, type = result.result.mediaType)
            is SearchResult.MediaServerResult -> navigator.navigateToMediaServerItem(result.item, scope, resolveSonarrEpisodeUseCase)
            is SearchResult.SeerrPersonResult -> navigator.toPersonDetails(personId = result.result.id)
        }
    }
}

/**
 * Click handler for raw media server items, outside any search result wrapper.
 */
internal fun mediaServerItemClick(
    navigator: BaseNavigator,
    scope: CoroutineScope,
    resolveSonarrEpisodeUseCase: ResolveSonarrEpisodeUseCase
): (UnifiedMediaItem) -> Unit {
    // Clicks launched here run in the captured scope, so they end with it.
    return { item ->
        navigator.navigateToMediaServerItem(item, scope, resolveSonarrEpisodeUseCase)
    }
}
