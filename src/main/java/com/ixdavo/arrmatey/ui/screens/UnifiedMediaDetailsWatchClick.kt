/*
 * A three-argument callback that passes the remote id, provider and optional media type to
 * handleWatchClick. It adds the Context and strings it was built with, which go between provider
 * and mediaType in that call.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import com.ixdavo.arrmatey.seerr.state.MediaProvider
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.handleWatchClick

internal class UnifiedMediaDetailsWatchClick(
    private val context: Context,
    private val strings: MokoStrings,
    val kind: Byte,
) : (String, MediaProvider, String?) -> Unit {
    override fun invoke(
        remoteId: String,
        provider: MediaProvider,
        mediaType: String?,
    ) {
        handleWatchClick(remoteId, provider, context, strings, mediaType)
    }
}
