// Shared base of the service stand-ins in this package (download clients, request, subtitle,
// monitoring and media servers): a small HTTP server on 127.0.0.1 built on the JDK's HttpServer,
// with a route table, request helpers and a delay that tests use to provoke timeouts.
package com.ixdavo.arrmatey.stubs.services

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** A request as the routes see it: path parameters, query and form parameters, headers and body. */
class ServiceRequest(
    val method: String,
    val path: String,
    val pathParams: List<String>,
    val query: Map<String, List<String>>,
    val headers: Map<String, List<String>>,
    val body: String,
) {
    val form: Map<String, List<String>> by lazy { parseQuery(body) }
    val json: JsonObject by lazy { Json.parseToJsonElement(body.ifBlank { "{}" }) as JsonObject }
    fun param(name: String): String? = query[name]?.firstOrNull() ?: form[name]?.firstOrNull()
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()
    val cookies: Map<String, String>
        get() = header("Cookie").orEmpty().split(';').mapNotNull {
            val parts = it.trim().split('=', limit = 2)
            if (parts.size == 2) parts[0] to parts[1] else null
        }.toMap()
}

/** What a route answers; a [JsonElement] body is sent as JSON, text as text/plain. */
class ServiceResponse(
    val status: Int,
    val body: String,
    val contentType: String = "application/json",
    val headers: Map<String, String> = emptyMap(),
)

/** Thrown by a route to answer [status] with [message] as a plain-text body. */
class ServiceError(val status: Int, message: String) : RuntimeException(message)

abstract class ServiceStub : AutoCloseable {
    private class Route(val method: String, val pattern: Regex, val handler: (ServiceRequest) -> Any?)

    private val routes = mutableListOf<Route>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Milliseconds every answer waits before it is sent; a test sets it above the client's timeout. */
    @Volatile var delayMillis: Long = 0

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** Adds a route; `{}` in [path] matches one path segment and is handed on in pathParams. */
    protected fun route(method: String, path: String, handler: (ServiceRequest) -> Any?) {
        val regex = Regex("^" + path.split("{}").joinToString("([^/]+)") { Regex.escape(it) } + "/?$")
        routes += Route(method, regex, handler)
    }

    /** Checks credentials before any route; throws [ServiceError] to refuse. */
    protected open fun authenticate(request: ServiceRequest) {}

    fun start(): ServiceStub {
        server.executor = Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } }
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val response = try {
            val path = exchange.requestURI.rawPath
            val request = ServiceRequest(
                method = exchange.requestMethod,
                path = path,
                pathParams = emptyList(),
                query = parseQuery(exchange.requestURI.rawQuery.orEmpty()),
                headers = exchange.requestHeaders.toMap(),
                body = exchange.requestBody.readBytes().decodeToString(),
            )
            val match = routes.firstNotNullOfOrNull { route ->
                if (route.method != request.method) null
                else route.pattern.find(path)?.let { route to it.groupValues.drop(1).map { v -> URLDecoder.decode(v, "UTF-8") } }
            } ?: throw ServiceError(404, "Not found: ${request.method} $path")
            val routed = ServiceRequest(request.method, path, match.second, request.query, request.headers, request.body)
            authenticate(routed)
            when (val result = match.first.handler(routed)) {
                is ServiceResponse -> result
                is JsonElement -> ServiceResponse(200, result.toString())
                is String -> ServiceResponse(200, result, "text/plain")
                null, is Unit -> ServiceResponse(200, "", "text/plain")
                else -> ServiceResponse(200, result.toString(), "text/plain")
            }
        } catch (e: ServiceError) {
            ServiceResponse(e.status, e.message.orEmpty(), "text/plain")
        } catch (e: Exception) {
            ServiceResponse(500, "", "text/plain")
        }
        try {
            if (delayMillis > 0) Thread.sleep(delayMillis)
            response.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.responseHeaders.add("Content-Type", response.contentType)
            val bytes = response.body.encodeToByteArray()
            exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        } catch (_: Exception) {
        } finally {
            exchange.close()
        }
    }
}

internal fun parseQuery(raw: String): Map<String, List<String>> =
    raw.split('&').filter { it.isNotEmpty() }.map {
        val parts = it.split('=', limit = 2)
        URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
    }.groupBy({ it.first }, { it.second })
