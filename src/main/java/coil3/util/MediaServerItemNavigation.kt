package coil3.util

import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.usecase.ResolveSonarrEpisodeUseCase
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.utils.toDetails
import com.ixdavo.arrmatey.utils.toEpisodeDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens a media server's item: an episode that a Sonarr instance holds opens as that episode of
 * the instance; anything else opens the details of the server's item.
 */
fun BaseNavigator.navigateToMediaServerItem(
    item: UnifiedMediaItem,
    scope: CoroutineScope,
    resolveSonarrEpisodeUseCase: ResolveSonarrEpisodeUseCase,
) {
    scope.launch {
        val resolved = resolveSonarrEpisodeUseCase(item)
        if (resolved != null) {
            toEpisodeDetails(resolved.series, resolved.episode, resolved.instanceId)
        } else {
            toDetails(
                tmdbId = item.tmdbId,
                tvdbId = item.tvdbId,
                mediaServerItemId = item.id,
                mediaServerType = item.serverType,
                initialTitle = item.title,
                initialYear = item.year,
            )
        }
    }
}
