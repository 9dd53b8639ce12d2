/*
 * Suspend callback that ignores its code, message and error arguments and sends an HTTP DELETE for
 * one audiobook file on the IO dispatcher.
 */
package com.ixdavo.arrmatey.arr.api.client

import io.ktor.client.request.delete
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListenarrDeleteAudiobookFileBlock(
    private val client: ListenarrClient,
    private val fileId: Long,
) : suspend (Int?, String?, Throwable?) -> Unit {
    override suspend fun invoke(code: Int?, message: String?, error: Throwable?) {
        val path = "audiobookfile/$fileId"
        val httpClient = client.httpClient
        // Stripping leading slashes from the path keeps exactly one slash after the base URL, e.g.
        // "audiobookfile/7".
        val url = "${client.baseUrl}/${path.trimStart('/')}"
        withContext(Dispatchers.IO) {
            httpClient.delete(url)
        }
    }
}
