package com.ixdavo.networking

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.put

// A GET and a PUT whose answer is decoded as T, with every failure mapped by networkSafeCall.

suspend inline fun <reified T> HttpClient.safeGet(
    urlString: String,
    block: HttpRequestBuilder.() -> Unit = {},
): NetworkResult<T> = networkSafeCall { get(urlString, block).body<T>() }

suspend inline fun <reified T> HttpClient.safePut(
    urlString: String,
    block: HttpRequestBuilder.() -> Unit = {},
): NetworkResult<T> = networkSafeCall { put(urlString, block).body<T>() }
