// Stand-in for a Jellyfin (or Emby) server's Quick Connect sign-in: POST /QuickConnect/Initiate,
// GET /QuickConnect/Connect?secret=..., POST /Users/AuthenticateWithQuickConnect. Every call needs
// a MediaBrowser Authorization header naming the device (400 otherwise); a secret is only traded
// for a token once authorize() (the user allowing the code on a signed-in device) has run.
package com.ixdavo.arrmatey.stubs.services

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

class JellyfinStub(val userName: String = "alice") : ServiceStub() {
    class Session(val secret: String, val code: String, val deviceId: String, var authorized: Boolean = false)

    val sessions = linkedMapOf<String, Session>()
    val serverId: String = UUID.randomUUID().toString().replace("-", "")
    val userId: String = UUID.randomUUID().toString().replace("-", "")

    /** The user types [code] into a signed-in Jellyfin app. */
    fun authorize(code: String) = synchronized(sessions) { sessions.values.single { it.code == code }.authorized = true }

    init {
        route("POST", "/QuickConnect/Initiate") { req ->
            val session = Session(UUID.randomUUID().toString(), (100000..999999).random().toString(), deviceId(req))
            synchronized(sessions) { sessions[session.secret] = session }
            buildJsonObject {
                put("Secret", session.secret)
                put("Code", session.code)
                put("Authenticated", false)
            }
        }
        route("GET", "/QuickConnect/Connect") { req ->
            val session = synchronized(sessions) { sessions[req.param("secret")] } ?: throw ServiceError(404, "Unknown secret")
            buildJsonObject {
                put("Secret", session.secret)
                put("Code", session.code)
                put("Authenticated", session.authorized)
            }
        }
        route("POST", "/Users/AuthenticateWithQuickConnect") { req ->
            val secret = req.json["Secret"]?.jsonPrimitive?.content
            val session = synchronized(sessions) { sessions[secret] }
            if (session == null || !session.authorized) throw ServiceError(401, "Quick Connect secret is not authorized")
            buildJsonObject {
                put("AccessToken", "token-" + session.secret.take(8))
                put("ServerId", serverId)
                put("User", buildJsonObject { put("Id", userId); put("Name", userName) })
            }
        }
    }

    /** Jellyfin reads the client and device from the MediaBrowser Authorization header. */
    override fun authenticate(request: ServiceRequest) {
        deviceId(request)
    }

    private fun deviceId(request: ServiceRequest): String {
        val header = request.header("Authorization").orEmpty()
        if (!header.startsWith("MediaBrowser ")) throw ServiceError(400, "Authorization header missing")
        return Regex("DeviceId=\"([^\"]+)\"").find(header)?.groupValues?.get(1) ?: throw ServiceError(400, "DeviceId missing")
    }
}
