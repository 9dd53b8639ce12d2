/*
 * Wraps a Ktor GET as an HttpClient extension. It builds the query from a map, logs download
 * progress, decodes the body into T, and turns each failure except cancellation into a
 * NetworkResult.Error tagged Http, Timeout, Network or Unexpected.
 */
package com.ixdavo.arrmatey.seerr.api.client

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
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException
import kotlin.text.Charsets

// Sends a GET request with the given query parameters, reads the body as T,
// and maps any failure to a NetworkResult.Error.
internal suspend inline fun <reified T: Any> HttpClient.get(
  url: String,
  params: Map<String, Any> = emptyMap(),
): NetworkResult<T> {
  return try {

    val response = this.request(url) {
      url {
        params.forEach {
          // Each value is sent through toString(), so an Int 20 becomes "20".
          parameters.append(it.key, it.value.toString())
        }
      }
      onDownload(downloadProgressListener(commonLogTag))
      method = HttpMethod.Get
    }

    // If decoding into T fails, the exception reaches the Throwable branch below.
    NetworkResult.Success(response.body())
  } catch (e: ClientRequestException) {
    val statusCode = e.response.status
    // Use a short plain-text body as the message; JSON, long or unreadable bodies fall back to the status description
    val body = try {
      e.response.bodyAsText(Charsets.UTF_8).trim()
    } catch (ex: Exception) {
      ""
    }
    // For example, a 299-character plain reply is kept as the message, but a 300-character one
    // yields the status description.
    val message = if (body.isNotBlank() && body.length < 300) {
      if (body.startsWith("{") || body.startsWith("[")) statusCode.description else body
    } else {
      statusCode.description
    }

    NetworkResult.Error(
      statusCode.value,
      message,
      errorType = ErrorType.Http
    )
  } catch (e: ServerResponseException) {
    NetworkResult.Error(
      e.response.status.value,
      e.response.status.description,
      errorType = ErrorType.Http
    )
  } catch (e: ResponseException) {
    NetworkResult.Error(
      e.response.status.value,
      e.response.status.description,
      errorType = ErrorType.Http
    )
  } catch (e: ConnectTimeoutException) {
    NetworkResult.Error(
      message = "Request timed out",
      cause = e,
      errorType = ErrorType.Timeout
    )
  } catch (e: HttpRequestTimeoutException) {
    NetworkResult.Error(
      message = "Request timed out",
      cause = e,
      errorType = ErrorType.Timeout
    )
  } catch (e: CancellationException) {
    // Rethrown so coroutine cancellation propagates instead of becoming an error result, which is
    // why it sits before the Throwable catch.
    throw e
  } catch (e: Throwable) {
    when {
      e.isTimeoutError() -> NetworkResult.Error(
        message = "Request timed out",
        cause = e,
        errorType = ErrorType.Timeout
      )

      e.isNoConnectionError() -> NetworkResult.Error(
        message = e.cause?.message ?: e.message,
        cause = e,
        errorType = ErrorType.Network
      )

      else -> NetworkResult.Error(
        message = e.message,
        cause = e,
        errorType = ErrorType.Unexpected
      )
    }
  }
}
