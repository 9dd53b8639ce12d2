package com.ixdavo.arrmatey.utils

import android.content.Context
import com.ixdavo.arrmatey.seerr.state.MediaProvider

/**
 * The Kotlin form of WatchUtilsKt.handleWatchClick: opens [url] in the media server's app.
 */
fun handleWatchClick(url: String, mediaProvider: MediaProvider, context: Context, strings: MokoStrings, fallbackUrl: String?) =
    WatchUtilsKt.handleWatchClick(url, mediaProvider, context, strings, fallbackUrl)
