/*
 * Pins InstanceType's serialized form, its declaration order, which arrs() depends on, and a few
 * per-type constants that request code reads.
 */
package com.ixdavo.arrmatey.instances.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class InstanceTypeTest {
    @Test fun typesAreStoredByTheirNames() {
        // The preferences keep per-type flags as a JSON map keyed by the type.
        val serializer = MapSerializer(InstanceType.serializer(), Boolean.serializer())
        val text = Json.encodeToString(serializer, mapOf(InstanceType.Sonarr to true, InstanceType.Tautulli to false))
        assertEquals("""{"Sonarr":true,"Tautulli":false}""", text)
        assertEquals(mapOf(InstanceType.Sonarr to true, InstanceType.Tautulli to false), Json.decodeFromString(serializer, text))
        // Names are matched exactly, so the upper-case spelling is refused.
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(InstanceType.serializer(), "\"SONARR\"")
        }
    }

    @Test fun theOrderCallersSwitchOnHolds() {
        // Sort options, library filters and the image requests' auth pick by ordinal.
        assertEquals(
            listOf("Sonarr", "Radarr", "Lidarr", "Bookshelf", "Chaptarr", "Listenarr", "Kapowarr", "Seerr", "Prowlarr", "Bazarr", "Tracearr", "Tautulli"),
            InstanceType.entries.map { it.name },
        )
        // arrs() is exactly the first seven entries, Sonarr through Kapowarr, in that order.
        assertEquals(InstanceType.entries.take(7), InstanceType.arrs())
    }

    /**
     * The test URL is built from apiBase and testEndpoint. Each is pinned here along with a
     * shortcut id.
     */
    @Test fun aTestUrlJoinsTheApiBaseAndEndpoint() {
        assertEquals("api/v3", InstanceType.Sonarr.apiBase)
        assertEquals("?cmd=status", InstanceType.Tautulli.testEndpoint)
        assertEquals("search_kapowarr", InstanceType.Kapowarr.shortcutId)
    }
}
