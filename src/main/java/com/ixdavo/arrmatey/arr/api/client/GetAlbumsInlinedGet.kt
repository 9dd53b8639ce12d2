/*
 * Wraps single Ktor requests against an arr instance as callable objects that return a typed
 * NetworkResult instead of throwing. Each class is built with an HttpClient, a URL, query
 * parameters and a BaseArrClient. Its invoke lets BaseArrClient add the instance API key, appends
 * the non-null parameters to the query, and passes the call to safeRequest. safeRequest decodes
 * the body into the declared type, or sorts the failure into a Timeout, Network, Http or
 * Unexpected error. HTTP error responses go through clientError or httpError, so the status code
 * reaches the caller, while coroutine cancellation is rethrown.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.networking.isTimeoutError
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.AudiobookMetadataResponse
import com.ixdavo.arrmatey.arr.api.model.BlocklistPage
import com.ixdavo.arrmatey.arr.api.model.BookEdition
import com.ixdavo.arrmatey.arr.api.model.BookFile
import com.ixdavo.arrmatey.arr.api.model.BookSeries
import com.ixdavo.arrmatey.arr.api.model.ExtraFile
import com.ixdavo.arrmatey.arr.api.model.FilesystemItem
import com.ixdavo.arrmatey.arr.api.model.QueuePage
import com.ixdavo.arrmatey.arr.api.model.WantedPage
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import kotlin.text.Charsets
import kotlin.text.isBlank
import kotlin.text.trim

/**
 * The URL and parameters are fixed at construction, so every invoke on one instance sends the same
 * request again.
 */
public class GetAlbumsInlinedGet(
    private val client: HttpClient,
    private val url: String,
    private val params: Map<String, Any?>,
    private val baseClient: BaseArrClient,
) {
    /**
     * The type argument given to safeRequest decides how the body is decoded, so it must match the
     * JSON array the endpoint returns.
     */
    public suspend operator fun invoke(): NetworkResult<List<ArrAlbum>> = safeRequest<List<ArrAlbum>> {
        client.get(url) {
            baseClient.appendInstanceApiKey(this)
            appendParams(params)
            onDownload { _, _ -> }
        }
    }
}

public class DeleteActivityTaskInlinedDelete(
    private val client: HttpClient,
    private val url: String,
    private val params: Map<String, Any?>,
    private val baseClient: BaseArrClient,
) {
    /**
     * Decoding as Unit means a call that does not throw yields Success(Unit), and no body content
     * reaches the caller.
     */
    public suspend operator fun invoke(): NetworkResult<Unit> = safeRequest<Unit> {
        client.delete(url) {
            baseClient.appendInstanceApiKey(this)
            appendParams(params)
        }
    }
}

public class FetchActivityTasksInlinedGet(
    private val client: HttpClient,
    private val url: String,
    private val params: Map<String, Any?>,
    private val baseClient: BaseArrClient,
) {
    /**
     * Decodes the whole response into one QueuePage object rather than a list.
     */
    public suspend operator fun invoke(): NetworkResult<QueuePage> = safeRequest<QueuePage> {
        client.get(url) {
            baseClient.appendInstanceApiKey(this)
            appendParams(params)
            onDownload { _, _ -> }
        }
    }
}

public class GetBlocklistInlinedGet(
    private val client: HttpClient,
    private val url: String,
    private val params: Map<String, Any?>,
    private val baseClient: BaseArrClient,
) {
    public suspend operator fun invoke(): NetworkResult<BlocklistPage> = safeRequest<BlocklistPage> {
        client.get(url) {
            baseClient.appendInstanceApiKey(this)
            appendParams(params)
            onDownload { _, _ -> }
        }
    }
}

public class GetFilesystemInlinedGet(
    private val client: HttpClient,
    private val url: String,
    private val params: Map<String, Any?>,
    private val baseClient: BaseArrClient,
) {
    public suspend operator fun invoke(): NetworkResult<List<FilesystemItem>> = safeRequest<List<FilesystemItem>> {
        client.get(url) {
            baseClient.appendInstanceApiKey(this)
            appendParams(params)
            onDownload { _, _ -> }
        }
    }
}

public class GetWantedCutoffInlinedGet(
    private val client: HttpClient,
    private val url: String,
    private val params: Map<String, Any?>,
    private val baseClient: BaseArrClient,
) {
    /**
     * The cutoff and missing wrappers below share the WantedPage result type and differ only in
     * the URL and parameters they are given.
     */
    public suspend operator fun invoke(): NetworkResult<WantedPage> = safeRequest<WantedPage> {
        client.get(url) {
            baseClient.appendInstanceApiKey(this)
            appendParams(params)
            onDownload { _, _ -> }
        }
    }
}

public class GetWantedMissingInlinedGet(
    private val client: HttpClient,
    private val url: String,
    private val params: Map<String, Any?>,
    private val baseClient: BaseArrClient,
) {
    public suspend operator fun invoke(): NetworkResult<WantedPage> = safeRequest<WantedPage> {
        client.get(url) {
            baseClient.appendInstanceApiKey(this)
            appendParams(params)
            onDownload { _, _ -> }
        }
    }
}

public class GetAuthorBookFilesInlinedGet(
    private val client: HttpClient,
    private val url: String,
    private val params: Map<String, Any?>,
    private val baseClient: BaseArrClient,
) {
    public suspend operator fun invoke(): NetworkResult<List<BookFile>> = safeRequest<List<BookFile>> {
        client.get(url) {
            baseClient.appendInstanceApiKey(this)
            appendParams(params)
            onDownload { _, _ -> }
        }
    }
}

public class GetAuthorSeriesInlinedGet(
    private val client: HttpClient,
    private val url: String,
    private val params: Map<String, Any?>,
    private val baseClient: BaseArrClient,
) {
    public suspend operator fun invoke(): NetworkResult<List<BookSeries>> = safeRequest<List<BookSeries>> {
        client.get(url) {
            baseClient.appendInstanceApiKey(this)
            appendParams(params)
            onDownload { _, _ -> }
        }
    }
}

public class GetBookEditionsInlinedGet(
    private val client: HttpClient,
    private val url: String,
    private val params: Map<String, Any?>,
    private val baseClient: BaseArrClient,
) {
    public suspend operator fun invoke(): NetworkResult<List<BookEdition>> = safeRequest<List<BookEdition>> {
        client.get(url) {
            baseClient.appendInstanceApiKey(this)
            appendParams(params)
            onDownload { _, _ -> }
        }
    }
}

public class GetMetadataInlinedGet(
    private val client: HttpClient,
    private val url: String,
    private val params: Map<String, Any?>,
    private val baseClient: BaseArrClient,
) {
    /**
     * Same flow as the other GET wrappers, but the result is a single AudiobookMetadataResponse
     * object.
     */
    public suspend operator fun invoke(): NetworkResult<AudiobookMetadataResponse> =
        safeRequest<AudiobookMetadataResponse> {
            client.get(url) {
                baseClient.appendInstanceApiKey(this)
                appendParams(params)
                onDownload { _, _ -> }
            }
        }
}

public class GetExtraFilesInlinedGet(
    private val client: HttpClient,
    private val url: String,
    private val params: Map<String, Any?>,
    private val baseClient: BaseArrClient,
) {
    public suspend operator fun invoke(): NetworkResult<List<ExtraFile>> = safeRequest<List<ExtraFile>> {
        client.get(url) {
            baseClient.appendInstanceApiKey(this)
            appendParams(params)
            onDownload { _, _ -> }
        }
    }
}

/**
 * Null values are left out rather than sent as text, and other values are sent via toString, so a
 * map of page=2 and sort=null adds only page=2. Because parameters.append adds a value instead of
 * replacing one, a key already present in the URL string ends up with two values.
 */
private fun HttpRequestBuilder.appendParams(params: Map<String, Any?>) {
    url {
        params.forEach { (key, value) ->
            value?.let { parameters.append(key, it.toString()) }
        }
    }
}

// Runs the request and maps every failure to a NetworkResult.Error.
private suspend inline fun <reified T> safeRequest(request: () -> HttpResponse): NetworkResult<T> = try {
    // Both the call and the body decoding sit inside the try, so a decoding failure also ends up
    // in the Throwable branch.
    val response = request()
    NetworkResult.Success(response.body<T>())

} catch (fail: ClientRequestException) {
    clientError(fail.response)
} catch (fail: ServerResponseException) {
    httpError(fail.response.status)
} catch (fail: ResponseException) {
    // Any other ResponseException subtype keeps only its status code and description.
    httpError(fail.response.status)
} catch (fail: ConnectTimeoutException) {
    // Connect timeouts and whole-request timeouts get the same fixed message, with the original
    // exception kept as cause.
    NetworkResult.Error(
        errorType = ErrorType.Timeout,
        message = "Request timed out",
        cause = fail,
    )
} catch (fail: HttpRequestTimeoutException) {
    NetworkResult.Error(
        errorType = ErrorType.Timeout,
        message = "Request timed out",
        cause = fail,
    )
} catch (fail: CancellationException) {
    // Cancellation must be rethrown before the Throwable catch, or a cancelled coroutine would
    // come back as an Error result instead of stopping.
    throw fail
} catch (fail: Throwable) {
    // The timeout check runs before the connection check, so an exception that matches both is
    // reported as Timeout.
    if (fail.isTimeoutError()) {
        NetworkResult.Error(
            errorType = ErrorType.Timeout,
            message = "Request timed out",
            cause = fail,
        )
    } else if (fail.isNoConnectionError()) {
        // The message prefers the cause's text and falls back to the exception's own message, and
        // either may be null.
        NetworkResult.Error(
            errorType = ErrorType.Network,
            message = fail.cause?.message ?: fail.message,
            cause = fail,
        )
    } else {
        // Anything not classified, including decoding failures, becomes Unexpected, with the raw
        // exception message.
        NetworkResult.Error(
            errorType = ErrorType.Unexpected,
            message = fail.message,
            cause = fail,
        )
    }
}

/**
 * No body is read and no cause is attached: a 503 gives code 503 and the status description as the
 * message.
 */
private fun httpError(status: HttpStatusCode): NetworkResult.Error =
    NetworkResult.Error(
        code = status.value,
        errorType = ErrorType.Http,
        message = status.description,
    )

// A short plain-text body becomes the message; JSON, blank or long bodies fall back to the status description.
private suspend fun clientError(response: HttpResponse): NetworkResult.Error {
    val status = response.status
    val text = try {
        // Reading the body can itself fail, and any Exception turns into an empty string, which
        // then falls back to the status description.
        response.bodyAsText(Charsets.UTF_8).trim()
    } catch (fail: Exception) {
        ""
    }
    // For a 404 whose body is "  Not found " the trimmed "Not found" becomes the message, while a
    // body starting with a brace or bracket, or one of 300 or more characters, gives the status
    // description instead.
    return NetworkResult.Error(
        code = status.value,
        errorType = ErrorType.Http,
        message = text
            .takeIf { !it.isBlank() && it.length < 300 && !it.startsWith("{") && !it.startsWith("[") }
            ?: status.description,
    )
}
