/*
 * Wraps a fixed set of media-detail arguments in a composable function object, so a caller can
 * pass it around as content and render it later. The type byte picks MediaDetails or MovieDetails
 * on each invocation, and the other six fields go unchanged into whichever one is chosen.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.Folder
import com.ixdavo.arrmatey.arr.api.model.QualityProfile

class MediaListLambda27(
    private val media: ArrMedia,
    private val watching: Boolean,
    private val prowlarrEnabled: Boolean,
    private val overrideQualityProfileOptions: List<QualityProfile>,
    private val overrideRootFolderList: List<Folder>,
    private val actionsEnabled: Boolean,
    // 0 restarts MediaDetails, any other value MovieDetails
    private val type: Byte
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The branch is chosen again on every recomposition from the stored type, so one instance
        // always renders the same view.
        when (this.type) {
            0.toByte() -> {
                MediaDetails(
                    media = this.media,
                    watching = this.watching,
                    prowlarrEnabled = this.prowlarrEnabled,
                    overrideQualityProfileOptionsList = this.overrideQualityProfileOptions,
                    overrideRootFolderList = this.overrideRootFolderList,
                    actionsEnabled = this.actionsEnabled
                )
            }
            else -> {
                // Any non-zero type needs media to be an ArrMovie at runtime, or this cast throws
                // ClassCastException during composition; with type 0 any ArrMedia subtype is
                // accepted.
                MovieDetails(
                    media = this.media as ArrMovie,
                    watching = this.watching,
                    prowlarrEnabled = this.prowlarrEnabled,
                    overrideQualityProfileOptionsList = this.overrideQualityProfileOptions,
                    overrideRootFolderList = this.overrideRootFolderList,
                    actionsEnabled = this.actionsEnabled
                )
            }
        }
    }
}
