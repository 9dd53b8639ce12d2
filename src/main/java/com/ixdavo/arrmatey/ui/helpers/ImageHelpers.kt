package com.ixdavo.arrmatey.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import coil3.compose.LocalPlatformContext
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult

/**
 * The image request for a remote URL, kept across recompositions while the URL stays. The image
 * loader's interceptor adds each instance's credentials on the way out.
 */
@Composable
fun rememberRemoteImageData(
    url: String?,
    onLoading: ((ImageRequest, Unit) -> Unit)? = null,
    onSuccess: ((ImageRequest, SuccessResult) -> Unit)? = null,
    onError: ((ImageRequest, ErrorResult) -> Unit)? = null,
): ImageRequest {
    val context = LocalPlatformContext.current
    return remember(context, url) {
        ImageRequest.Builder(context)
            .data(url)
            .listener(
                onStart = { request -> onLoading?.invoke(request, Unit) },
                onSuccess = { request, result -> onSuccess?.invoke(request, result) },
                onError = { request, result -> onError?.invoke(request, result) },
            )
            .build()
    }
}
