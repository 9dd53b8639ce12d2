/*
 * Builds a URL from the client identifier prefix and a Seerr person path, issues a GET with the
 * shared Ktor client, and deserializes the body into person credits or details. Both request
 * methods use the same failure mapping. Response exceptions become HTTP errors carrying the status
 * code, timeouts become timeout errors, and cancellation is rethrown. Any other throwable is split
 * into timeout, network or unexpected errors. Only client (4xx) failures go through
 * errorFromResponse, which reads the response body to choose a message.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.seerr.api.client.SeerrApi
import com.ixdavo.arrmatey.seerr.api.model.PersonCredits
import com.ixdavo.arrmatey.seerr.api.model.PersonDetails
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
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException

// Fetches Seerr person data over HTTP and maps the response, or any failure, to a network result.
class PlexAuthUseCase(
  private val client: HttpClient,
  private val clientIdentifier: String,
) {

  /**
   * Requests the person's path with "/combined_credits" appended. A body that fails to deserialize
   * into PersonCredits is not a ResponseException, so it falls through to the Throwable branch.
   */
  suspend fun getPersonCredits(personId: Long): NetworkResult<PersonCredits> = try {
    val response = client.get("$clientIdentifier/${SeerrApi.person(personId)}/combined_credits") {
      onDownload { _, _ -> }
    }
    NetworkResult.Success(response.body<PersonCredits>())
  } catch (e: ClientRequestException) {
    errorFromResponse(e.response, ErrorType.Http)
  } catch (e: ServerResponseException) {
    NetworkResult.Error(e.response.status.value, e.response.status.description, errorType = ErrorType.Http)
  } catch (e: ResponseException) {
    NetworkResult.Error(e.response.status.value, e.response.status.description, errorType = ErrorType.Http)
  } catch (e: ConnectTimeoutException) {
    NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
  } catch (e: HttpRequestTimeoutException) {
    NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    // The timeout check runs first, so a throwable that matches both predicates is reported as a
    // timeout.
    when {
      e.isTimeoutError() -> NetworkResult.Error(
        message = "Request timed out",
        cause = e,
        errorType = ErrorType.Timeout,
      )

      // Prefers the underlying cause's message, falling back to the throwable's own message, which
      // may be null.
      e.isNoConnectionError() -> NetworkResult.Error(
        message = e.cause?.message ?: e.message,
        cause = e,
        errorType = ErrorType.Network,
      )

      else -> NetworkResult.Error(
        message = e.message,
        cause = e,
        errorType = ErrorType.Unexpected,
      )
    }
  }

  /**
   * Same request and error mapping as getPersonCredits, but without a path suffix and
   * deserializing into PersonDetails.
   */
  suspend fun getPersonDetails(personId: Long): NetworkResult<PersonDetails> = try {
    val response = client.get("$clientIdentifier/${SeerrApi.person(personId)}") {
      onDownload { _, _ -> }
    }
    NetworkResult.Success(response.body<PersonDetails>())
  } catch (e: ClientRequestException) {
    errorFromResponse(e.response, ErrorType.Http)
  } catch (e: ServerResponseException) {
    NetworkResult.Error(e.response.status.value, e.response.status.description, errorType = ErrorType.Http)
  } catch (e: ResponseException) {
    NetworkResult.Error(e.response.status.value, e.response.status.description, errorType = ErrorType.Http)
  } catch (e: ConnectTimeoutException) {
    NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
  } catch (e: HttpRequestTimeoutException) {
    NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    when {
      e.isTimeoutError() -> NetworkResult.Error(
        message = "Request timed out",
        cause = e,
        errorType = ErrorType.Timeout,
      )

      e.isNoConnectionError() -> NetworkResult.Error(
        message = e.cause?.message ?: e.message,
        cause = e,
        errorType = ErrorType.Network,
      )

      else -> NetworkResult.Error(
        message = e.message,
        cause = e,
        errorType = ErrorType.Unexpected,
      )
    }
  }

  // Uses a short plain-text body as the message, otherwise the status description.
  private suspend fun errorFromResponse(
    response: HttpResponse,
    errorType: ErrorType,
  ): NetworkResult.Error {
    val status = response.status
    // If the body cannot be read, the empty string makes the status description the message.
    val rawBody = try {
      response.bodyAsText().trim()
    } catch (_: Exception) {
      ""
    }
    // For example, a 404 body of "  Not found  " trims to the 9-character "Not found" and is used
    // as the message. A body such as {"error":"x"} starts with "{", so the status description is
    // used instead.
    val safeMessage = when {
      rawBody.isBlank() -> status.description
      rawBody.length >= 300 -> status.description
      rawBody.startsWith("{") || rawBody.startsWith("[") -> status.description
      else -> rawBody
    }
    return NetworkResult.Error(status.value, safeMessage, errorType = errorType)
  }
}
