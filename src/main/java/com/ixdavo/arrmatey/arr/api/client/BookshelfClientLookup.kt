/*
 * Wraps GET and DELETE calls to a book-server instance so that they return NetworkResult values
 * instead of throwing. Each internal extension hands its endpoint and query map to the private
 * safeCall. safeCall builds the URL, lets bookshelfClient add its API key, appends the parameters,
 * and then applies the caller's block, which sets the HTTP method and, for the GETs, a download
 * progress listener. The body is decoded as the call site's type. Failures are sorted into Http,
 * Timeout, Network or Unexpected errors, and cancellation is rethrown.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.networking.isTimeoutError
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.BookshelfHistoryResponse
import com.ixdavo.arrmatey.arr.api.model.BookshelfRelease
import com.ixdavo.arrmatey.arr.api.model.ChaptarrReleaseResponse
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
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import java.util.concurrent.CancellationException

/**
 * Inline with a reified T lets body<T>() decode into each caller's concrete type, such as
 * List<Author> or BookshelfHistoryResponse.
 */
private suspend inline fun <reified T> HttpClient.safeCall(
    bookshelfClient: BookshelfClient,
    endpoint: String,
    params: Map<String, Any?>,
    configure: HttpRequestBuilder.() -> Unit,
): NetworkResult<T> {
    return try {
        val response = request {
            url(endpoint)
            bookshelfClient.appendInstanceApiKey(this)
            url {
                // Every non-null value is sent through toString(); parameters whose value is null
                // are omitted.
                params.forEach { (key, value) -> if (value != null) parameters.append(key, value.toString()) }
            }
            // configure runs last, so any setting it makes wins over the URL and key steps above
            // it.
            configure()
        }
        // A decoding failure that matches none of the specific catches below ends up in the final
        // Throwable branch.
        NetworkResult.Success(response.body<T>())
    } catch (e: ClientRequestException) {
        val statusCode = e.response.status
        // Short plain-text bodies are shown as-is; JSON or oversized bodies fall back to the status text
        val message = try {
            val raw = e.response.bodyAsText().trim()
            // For example, a body of "Author not found" becomes the message, while a JSON object
            // or a 300-character body yields the status description, such as "Not Found".
            if (raw.isBlank() || raw.length >= 300 || raw.startsWith("{") || raw.startsWith("[")) {
                statusCode.description
            } else {
                raw
            }
        } catch (ex: Exception) {
            statusCode.description
        }
        NetworkResult.Error(code = statusCode.value, message = message, errorType = ErrorType.Http)
    } catch (e: ServerResponseException) {
        val statusCode = e.response.status
        NetworkResult.Error(code = statusCode.value, message = statusCode.description, errorType = ErrorType.Http)
    } catch (e: ResponseException) {
        val statusCode = e.response.status
        NetworkResult.Error(code = statusCode.value, message = statusCode.description, errorType = ErrorType.Http)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        when {
            e.isTimeoutError() -> {
                NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
            }
            e.isNoConnectionError() -> {
                // Uses the underlying cause's message when one exists, otherwise the exception's
                // own message.
                NetworkResult.Error(message = e.cause?.message ?: e.message, cause = e, errorType = ErrorType.Network)
            }
            else -> {
                NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
            }
        }
    }
}

/**
 * Decodes the response as a list of authors.
 */
internal suspend fun HttpClient.lookup(bookshelfClient: BookshelfClient, endpoint: String, params: Map<String, Any?>): NetworkResult<List<Author>> {
    return safeCall(
        bookshelfClient = bookshelfClient,
        endpoint = endpoint,
        params = params
    ) {
        // Registers a download progress callback. Each GET here passes a different number to the
        // listener: 0, 22, 24, 27 and 28.
        onDownload(BookshelfClientLookupProgressListener(0))
        method = HttpMethod.Get
    }
}
internal suspend fun HttpClient.getCalendar(bookshelfClient: BookshelfClient, endpoint: String, params: Map<String, Any?>): NetworkResult<List<Book>> {
    return safeCall(
        bookshelfClient = bookshelfClient,
        endpoint = endpoint,
        params = params
    ) {
        onDownload(BookshelfClientLookupProgressListener(22))
        method = HttpMethod.Get
    }
}

internal suspend fun HttpClient.getHistory(bookshelfClient: BookshelfClient, endpoint: String, params: Map<String, Any?>): NetworkResult<BookshelfHistoryResponse> {
    return safeCall(
        bookshelfClient = bookshelfClient,
        endpoint = endpoint,
        params = params
    ) {
        onDownload(BookshelfClientLookupProgressListener(24))
        method = HttpMethod.Get
    }
}

internal suspend fun HttpClient.getReleases(bookshelfClient: BookshelfClient, endpoint: String, params: Map<String, Any?>): NetworkResult<ChaptarrReleaseResponse> {
    return safeCall(
        bookshelfClient = bookshelfClient,
        endpoint = endpoint,
        params = params
    ) {
        onDownload(BookshelfClientLookupProgressListener(27))
        method = HttpMethod.Get
    }
}

internal suspend fun HttpClient.getReleaseList(bookshelfClient: BookshelfClient, endpoint: String, params: Map<String, Any?>): NetworkResult<List<BookshelfRelease>> {
    return safeCall(
        bookshelfClient = bookshelfClient,
        endpoint = endpoint,
        params = params
    ) {
        onDownload(BookshelfClientLookupProgressListener(28))
        method = HttpMethod.Get
    }
}

/**
 * Sends no progress listener and decodes the body as Unit, so only success or failure is reported.
 */
internal suspend fun HttpClient.delete(bookshelfClient: BookshelfClient, endpoint: String, params: Map<String, Any?>): NetworkResult<Unit> {
    return safeCall(
        bookshelfClient = bookshelfClient,
        endpoint = endpoint,
        params = params
    ) {
        method = HttpMethod.Delete
    }
}
