/*
 * Casts three untyped arguments and forwards them to the view model. classId 0 calls smartAdd with
 * media, monitored and qualityProfileId. Any other id calls markMediaServerWatched.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel

/** Three-argument screen callbacks bound to [viewModel]; [classId] selects which one runs. */
public class UnifiedMediaDetailsScreenKtExternalSyntheticLambda49(
    public val viewModel: UnifiedMediaDetailsViewModel,
    public val classId: Byte,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Meaning is fixed by position. A wrongly typed argument fails its cast with
     * ClassCastException before the view model is reached.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (classId.toInt()) {
            0 -> {
                val media = p0 as ArrMedia
                val monitored = p1 as Boolean
                // This is the only nullable cast, so a missing quality profile passes through as
                // null. The other casts throw on null.
                val qualityProfileId = p2 as Long?
                viewModel.smartAdd(media, monitored, qualityProfileId)
            }
            1 -> {
                val type = p0 as MediaServerType
                val itemId = p1 as String
                val watched = p2 as Boolean
                viewModel.markMediaServerWatched(type, itemId, watched)
            }
            else -> {
                val type = p0 as MediaServerType
                val itemId = p1 as String
                val watched = p2 as Boolean
                viewModel.markMediaServerWatched(type, itemId, watched)
            }
        }
    }
}
