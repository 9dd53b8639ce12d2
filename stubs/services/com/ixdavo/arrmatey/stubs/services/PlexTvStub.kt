// Stand-in for plex.tv's sign-in API, reached through the arrmatey.plexTvUrl setting: PIN creation
// (POST /api/v2/pins, needs X-Plex-Client-Identifier), PIN checks (GET /api/v2/pins/{id}?code=...,
// only by the client that made the PIN) and the account's servers (GET /api/v2/resources, needs the
// X-Plex-Token that a linked PIN handed out). link() plays the user who signs in on the web page.
package com.ixdavo.arrmatey.stubs.services

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class PlexTvStub : ServiceStub() {
    class Pin(val id: Long, val code: String, val clientIdentifier: String, var authToken: String? = null)
    class Server(val name: String, val clientIdentifier: String, val uri: String, val local: Boolean)

    val pins = linkedMapOf<Long, Pin>()
    val servers = mutableListOf<Server>()
    private val tokens = mutableSetOf<String>()
    private val nextId = AtomicLong(1000)

    /** The user signs in on plex.tv for [pinId]: the PIN gets the account's [token], which is returned. */
    fun link(pinId: Long, token: String = "token-" + UUID.randomUUID().toString().take(8)): String = synchronized(pins) {
        pins.getValue(pinId).authToken = token
        tokens += token
        token
    }

    init {
        route("POST", "/api/v2/pins") { req ->
            val client = req.header("X-Plex-Client-Identifier") ?: throw ServiceError(400, "X-Plex-Client-Identifier is missing")
            val pin = Pin(nextId.incrementAndGet(), UUID.randomUUID().toString().take(if (req.param("strong") == "true") 25 else 4), client)
            synchronized(pins) { pins[pin.id] = pin }
            ServiceResponse(201, pin.toJson().toString())
        }
        route("GET", "/api/v2/pins/{}") { req ->
            val pin = synchronized(pins) { pins[req.pathParams[0].toLong()] } ?: throw ServiceError(404, "Code not found or expired")
            if (pin.code != req.param("code") || pin.clientIdentifier != req.header("X-Plex-Client-Identifier")) {
                throw ServiceError(404, "Code not found or expired")
            }
            pin.toJson()
        }
        route("GET", "/api/v2/resources") { req ->
            val token = req.header("X-Plex-Token") ?: req.param("X-Plex-Token")
            if (token == null || synchronized(pins) { token !in tokens }) throw ServiceError(401, "Invalid token")
            JsonArray(servers.map { server ->
                buildJsonObject {
                    put("name", server.name)
                    put("product", "Plex Media Server")
                    put("clientIdentifier", server.clientIdentifier)
                    put("provides", "server")
                    put("connections", buildJsonArray {
                        add(buildJsonObject {
                            val host = server.uri.substringAfter("://").substringBefore(':')
                            put("protocol", server.uri.substringBefore("://"))
                            put("address", host)
                            put("port", server.uri.substringAfterLast(':').toIntOrNull() ?: 32400)
                            put("uri", server.uri)
                            put("local", server.local)
                        })
                    })
                }
            })
        }
    }

    private fun Pin.toJson(): JsonObject = buildJsonObject {
        put("id", id)
        put("code", code)
        put("product", "ArrMatey")
        put("clientIdentifier", clientIdentifier)
        put("expiresIn", 1800)
        put("authToken", authToken?.let { kotlinx.serialization.json.JsonPrimitive(it) } ?: JsonNull)
    }
}
