/*
 * Replays a call to UnifiedMediaDetailsScreen. The constructor captures every argument of that
 * call: ids, instance and request types, title, media-server details, action flags, navigation and
 * action callbacks, selected instance, view model and strings. invoke passes them back unchanged,
 * together with the Composer it receives. It has the (Composer, Int) -> Unit shape Compose uses to
 * re-run a composable, so the screen can be redrawn without its caller. The fields are read-only,
 * so each replay uses the same captured values.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel

/** Recomposes [UnifiedMediaDetailsScreen] with the arguments it was first called with. */
public class UnifiedMediaDetailsScreenKtExternalSyntheticLambda4(
    public val arrId: Long?,
    public val tmdbId: Long?,
    public val tvdbId: Long?,
    public val instanceType: InstanceType,
    public val requestType: RequestType,
    public val seerrMediaId: Long?,
    public val title: String,
    public val mediaServerType: MediaServerType?,
    public val mediaServerItemId: String?,
    public val seasonNumber: Int?,
    public val showArrActions: Boolean,
    public val showSeerrActions: Boolean,
    public val onBack: () -> Unit,
    public val onAddMedia: (ArrMedia, Boolean, Long?) -> Unit,
    public val onRequestMedia: (String, RequestType, Boolean, String?) -> Unit,
    public val onToggleMonitor: (Long, Boolean) -> Unit,
    public val onMarkWatched: (MediaServerType, String, Boolean) -> Unit,
    public val onOpenItem: (Long, String?) -> Unit,
    public val onOpenSeason: (Long, String, Int?) -> Unit,
    public val onOpenEpisodes: (Long, String, Int?) -> Unit,
    public val onOpenHistory: (Long, String, String) -> Unit,
    public val onOpenMovie: (Int) -> Unit,
    public val onOpenSeries: (Int, Int) -> Unit,
    public val onOpenPerson: (Int) -> Unit,
    public val selectedInstanceId: Long?,
    public val viewModel: UnifiedMediaDetailsViewModel,
    public val strings: MokoStrings,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed value passed in by the runtime is not used. The flags are built from the fixed
     * value below instead.
     */
    final override fun invoke(composer: Composer, changed: Int) {
        val i = 1
        // Arguments are matched by position. Several neighbours share a type (the three Long? ids,
        // the two Boolean action flags, onOpenSeason and onOpenEpisodes), so a swapped pair would
        // still compile and pass the wrong values.
        UnifiedMediaDetailsScreen(arrId, tmdbId, tvdbId, instanceType, requestType, seerrMediaId, title, mediaServerType, mediaServerItemId, seasonNumber, showArrActions, showSeerrActions, onBack, onAddMedia, onRequestMedia, onToggleMonitor, onMarkWatched, onOpenItem, onOpenSeason, onOpenEpisodes, onOpenHistory, onOpenMovie, onOpenSeries, onOpenPerson, selectedInstanceId, viewModel, strings, composer, updateChangedFlags(i))
    }
}
