// Stand-in (shared base): the HTTP server under the *arr-style service stand-ins in this folder.
// Not a service of its own. It listens on 127.0.0.1 (a free port), checks the API key the way the
// services do (X-Api-Key header or apikey query parameter), keeps what clients add, edit and
// delete in memory, and answers JSON.
package com.ixdavo.arrmatey.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicLong

/** A request as a handler sees it: its path parameters, query and JSON body. */
class StubRequest(
    val method: String,
    val path: String,
    val pathParams: List<String>,
    val query: Map<String, List<String>>,
    val bodyText: String,
) {
    fun param(name: String): String? = query[name]?.firstOrNull()
    fun params(name: String): List<String> = query[name].orEmpty().flatMap { it.split(',') }.filter { it.isNotEmpty() }
    fun flag(name: String): Boolean = param(name)?.toBoolean() ?: false
    fun id(index: Int = 0): Long = pathParams[index].toLong()
    val body: JsonElement get() = Json.parseToJsonElement(bodyText)
    val json: JsonObject get() = body.jsonObject
}

/** What a handler answers: a status and a JSON or plain-text body. */
class StubResponse(val status: Int, val body: String, val contentType: String = "application/json")

class StubError(val status: Int, message: String) : RuntimeException(message)

abstract class ArrServiceStub(
    val apiKey: String,
    /** The API path under the server, such as "/api/v3". */
    val apiBase: String,
) : AutoCloseable {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = mutableListOf<Route>()
    private val nextIds = mutableMapOf<String, AtomicLong>()

    /** The requests served so far, as "METHOD /path?query". */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The headers of each request served, names in lower case. */
    val requestHeaders: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    /** When set, the next request is answered with this status and body, then the fault clears. */
    @Volatile var nextFault: StubResponse? = null

    /** Milliseconds each answer waits before it is sent. */
    @Volatile var delayMillis: Long = 0

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    private class Route(val method: String, val pattern: Regex, val handler: (StubRequest) -> Any?)

    init {
        server.createContext("/") { exchange -> serve(exchange) }
        server.executor = java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } }
    }

    fun start(): ArrServiceStub = apply { server.start() }

    override fun close() = server.stop(0)

    /**
     * Registers a handler; `{id}` in [path] matches one path segment and is handed on in
     * [StubRequest.pathParams]. A handler returns a JsonElement, a String (plain text), Unit (an
     * empty 200) or a StubResponse; it throws [StubError] for an HTTP error.
     */
    protected fun route(method: String, path: String, handler: (StubRequest) -> Any?) {
        val regex = Regex("^" + Regex.escape("$apiBase/$path".trimEnd('/')).replace("{id}", "\\E([^/]+)\\Q") + "/?$")
        routes += Route(method, regex, handler)
    }

    protected fun nextId(kind: String): Long = nextIds.getOrPut(kind) { AtomicLong(0) }.incrementAndGet()

    /**
     * GET list, GET by id, POST, PUT by id and DELETE by id over [store], the in-memory table of
     * one resource. POST gives the new item the next id.
     */
    protected fun collection(path: String, store: MutableMap<Long, JsonObject>, notFound: String) {
        route("GET", path) { JsonArray(synchronized(store) { store.values.toList() }) }
        route("GET", "$path/{id}") { req -> synchronized(store) { store[req.id()] } ?: throw StubError(404, "$notFound ${req.id()} does not exist") }
        route("POST", path) { req -> insert(path, store, req.json) }
        route("PUT", "$path/{id}") { req ->
            synchronized(store) {
                if (req.id() !in store) throw StubError(404, "$notFound ${req.id()} does not exist")
                req.json.with("id", req.id()).also { store[req.id()] = it }
            }
        }
        route("DELETE", "$path/{id}") { req ->
            synchronized(store) { store.remove(req.id()) } ?: throw StubError(404, "$notFound ${req.id()} does not exist")
            Unit
        }
    }

    fun insert(kind: String, store: MutableMap<Long, JsonObject>, item: JsonObject): JsonObject {
        // past the ids that items were put in with (the start's content, a test's)
        val id = synchronized(store) { generateSequence { nextId(kind) }.first { it !in store } }
        return item.with("id", id).also { synchronized(store) { store[id] = it } }
    }

    private fun serve(exchange: HttpExchange) {
        exchange.use {
            val rawQuery = exchange.requestURI.rawQuery
            requests += "${exchange.requestMethod} ${exchange.requestURI.path}" + (rawQuery?.let { "?$it" } ?: "")
            requestHeaders += exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }
            if (delayMillis > 0) Thread.sleep(delayMillis)
            val query = parseQuery(rawQuery)
            val response = nextFault?.also { nextFault = null } ?: run {
                val key = exchange.requestHeaders.getFirst("X-Api-Key") ?: query["apikey"]?.firstOrNull()
                if (key != apiKey) return@run StubResponse(401, "Unauthorized", "text/plain")
                val path = exchange.requestURI.path
                val candidates = routes.filter { it.pattern.matches(path) }
                val route = candidates.firstOrNull { it.method == exchange.requestMethod }
                    ?: return@run StubResponse(if (candidates.isEmpty()) 404 else 405, "", "text/plain")
                val request = StubRequest(
                    exchange.requestMethod,
                    path,
                    route.pattern.matchEntire(path)!!.groupValues.drop(1),
                    query,
                    exchange.requestBody.readBytes().decodeToString(),
                )
                try {
                    when (val result = route.handler(request)) {
                        is StubResponse -> result
                        is JsonElement -> StubResponse(200, result.toString())
                        is String -> StubResponse(200, result, "text/plain")
                        else -> StubResponse(200, "")
                    }
                } catch (e: StubError) {
                    StubResponse(e.status, e.message.orEmpty(), "text/plain")
                } catch (e: Exception) {
                    StubResponse(400, "{\"message\":\"${e.javaClass.simpleName}\"}")
                }
            }
            val bytes = response.body.encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", response.contentType)
            exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        }
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }.groupBy({ it.first }, { it.second })

    companion object {
        fun JsonObject.with(key: String, value: Any?): JsonObject = JsonObject(this + (key to value.toJson()))

        fun Any?.toJson(): JsonElement = when (this) {
            null -> JsonNull
            is JsonElement -> this
            is Number -> JsonPrimitive(this)
            is Boolean -> JsonPrimitive(this)
            is String -> JsonPrimitive(this)
            is Iterable<*> -> JsonArray(map { it.toJson() })
            else -> JsonPrimitive(toString())
        }

        fun JsonObject.long(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull
        fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

        /** A page of records in the *arr paging shape. */
        fun page(records: List<JsonElement>, req: StubRequest): JsonObject {
            val page = req.param("page")?.toInt() ?: 1
            val size = req.param("pageSize")?.toInt() ?: 10
            return buildJsonObject {
                put("page", JsonPrimitive(page))
                put("pageSize", JsonPrimitive(size))
                put("totalRecords", JsonPrimitive(records.size))
                put("records", JsonArray(records.drop((page - 1) * size).take(size)))
            }
        }

        fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to it.second.toJson() })

        internal fun JsonElement.primitiveOrNull(): JsonPrimitive? = this as? JsonPrimitive
        internal val JsonElement.text: String get() = jsonPrimitive.content
    }
}
