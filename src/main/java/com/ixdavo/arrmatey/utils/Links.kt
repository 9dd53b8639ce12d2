package com.ixdavo.arrmatey.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest

/**
 * Opens [url] in the app that handles it (usually the browser), in its own task: the context may
 * be the application's (a link the app was started with), which can start no activity otherwise.
 */
fun Context.openLink(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * The image request for a remote image [url], kept across recompositions.
 */
@Composable
fun rememberRemoteImageData(url: String): ImageRequest {
    val context = LocalPlatformContext.current
    return remember(context, url) { ImageRequest.Builder(context).data(url).build() }
}
