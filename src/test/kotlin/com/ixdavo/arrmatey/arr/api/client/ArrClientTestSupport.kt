/*
 * Shared fixtures for the client tests: one Json configuration, one HttpClientFactory with a
 * silent logger, an Instance builder with a fixed id, and two NetworkResult helpers that turn the
 * wrong outcome into a JUnit failure.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.plugins.logging.Logger
import kotlinx.serialization.json.Json
import org.junit.Assert.fail

/**
 * Every stub in these tests is started with this key, and testInstance sends it unless a test
 * overrides apiKey.
 */
const val TEST_API_KEY = "0123456789abcdef"

/** The app's Json for the HTTP clients (the network module's tolerant configuration). */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
val appJson = Json {
    isLenient = true
    ignoreUnknownKeys = true
    encodeDefaults = true
    explicitNulls = false
    coerceInputValues = true
    decodeEnumsCaseInsensitive = true
}

/**
 * The logger drops every message, so HTTP traffic in these tests produces no log output.
 */
val testFactory = HttpClientFactory(appJson, object : Logger {
    override fun log(message: String) {}
})

/**
 * The id 7 and the label built from displayName come back later as instanceId and instanceName on
 * parsed items.
 */
fun testInstance(type: InstanceType, url: String, apiKey: String = TEST_API_KEY, timeout: Long? = null) =
    Instance(id = 7, type = type, label = "${type.displayName} test", url = url, apiKey = apiKey, customTimeout = timeout)

/**
 * fail throws, so the casts to Nothing never run; they only let each branch type-check.
 */
fun <T> NetworkResult<T>.orFail(): T = when (this) {
    is NetworkResult.Success -> data
    is NetworkResult.Error -> fail("expected success, got $this") as Nothing
    NetworkResult.Loading -> fail("expected success, got Loading") as Nothing
}

fun NetworkResult<*>.error(): NetworkResult.Error =
    this as? NetworkResult.Error ?: (fail("expected an error, got $this") as Nothing)
