package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import kotlin.random.Random

/**
 * Calls the Plex PIN endpoints used for signing in with Plex.
 *
 * - `POST /api/v2/pins` — creates a PIN.
 * - `GET /api/v2/pins/{id}?code=...` — checks a PIN.
 */
class PlexAuthUseCase(httpClientFactory: HttpClientFactory) {

    /**
     * The client is created with a null instance, so it is not tied to any configured instance.
     */
    private val httpClient = httpClientFactory.create(null)

    suspend fun createPin(clientIdentifier: String) = httpClient.safePost(
        url = PLEX_PINS_URL,
        clientIdentifier = clientIdentifier
    )

    suspend fun checkPin(pinId: Long, code: String, clientIdentifier: String) =
        httpClient.safeGet(
            url = "$PLEX_PINS_URL/$pinId?code=$code",
            clientIdentifier = clientIdentifier
        )

    companion object {
        private const val PLEX_PINS_URL = "https://plex.tv/api/v2/pins"

        /**
         * Builds the URL of Plex's hosted login page for the given client and PIN code.
         */
        fun getAuthUrl(clientIdentifier: String, code: String): String =
            "https://app.plex.tv/auth/#!?clientID=$clientIdentifier&code=$code&context%5Bdevice%5D%5Bproduct%5D=ArrMatey"

        /** A random identifier laid out like a version-4 UUID. */
        fun generateClientIdentifier(): String = buildString {
            // 32 hex digits with dashes before positions 8, 12, 16 and 20 give the 8-4-4-4-12
            // layout, 36 characters in all.
            for (i in 0 until 32) {
                if (i == 8 || i == 12 || i == 16 || i == 20) append('-')
                // Position 12 is always '4'. Position 16 only draws from 0–3; every other position
                // draws from 0–f.
                val nibble = if (i == 12) {
                    4
                } else {
                    if (i == 16) Random.Default.nextInt(4) else Random.Default.nextInt(16)
                }
                append("0123456789abcdef"[nibble])
            }
        }
    }
}
