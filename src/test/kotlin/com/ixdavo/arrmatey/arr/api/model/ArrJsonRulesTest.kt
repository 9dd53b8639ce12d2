/*
 * Exercises two custom serializers directly. NullableIntOrArraySerializer reads an optional Int
 * from several JSON shapes. ListenarrHistoryDataSerializer reads a JSON object carried inside a
 * string into a flat map of strings, and writes such a map back the same way. Each assertion pairs
 * one input text with the value the serializer must yield, or with the exception it must throw.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ArrJsonRulesTest {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Decodes one JSON text with the lenient int serializer, yielding null where the text holds no
     * int.
     */
    private fun lenientInt(text: String): Int? = json.decodeFromString(NullableIntOrArraySerializer.INSTANCE, text)

    @Test fun lenientIntReadsNumbersNumericStringsAndTheFirstArrayElement() {
        assertEquals(5, lenientInt("5"))
        assertEquals(7, lenientInt("\"7\""))
        // From an array only the first element counts: [3, 9] gives 3, and ["12"] gives 12 because
        // a quoted number is read as well.
        assertEquals(3, lenientInt("[3, 9]"))
        assertEquals(12, lenientInt("[\"12\"]"))
    }

    @Test fun lenientIntTurnsWhatIsNoIntIntoNull() {
        assertNull(lenientInt("null"))
        assertNull(lenientInt("\"abc\""))
        // A fractional number is not an int, so it yields null and is not cut down to 4.
        assertNull(lenientInt("4.5"))
        assertNull(lenientInt("[]"))
        assertNull(lenientInt("[{\"id\": 1}]"))
        assertNull(lenientInt("{\"id\": 1}"))
    }

    @Test fun listenarrHistoryDataIsAnObjectInsideAStringFlattenedToStrings() {
        // Listenarr sends the event data as a JSON object encoded in a string.
        val data = json.decodeFromString(
            ListenarrHistoryDataSerializer.INSTANCE,
            "\"{\\\"downloadId\\\": \\\"abc\\\", \\\"size\\\": 5, \\\"indexer\\\": null, \\\"ok\\\": true}\"",
        ) as Map<*, *>
        // Each value becomes its text, so the number 5 becomes "5" and true becomes "true", while
        // a JSON null stays null.
        assertEquals(mapOf("downloadId" to "abc", "size" to "5", "indexer" to null, "ok" to "true"), data)
    }

    @Test fun listenarrHistoryDataRejectsMalformedText() {
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(ListenarrHistoryDataSerializer.INSTANCE, "\"{not json\"")
        }
        // A nested object is no flat value.
        assertThrows(IllegalArgumentException::class.java) {
            json.decodeFromString(ListenarrHistoryDataSerializer.INSTANCE, "\"{\\\"a\\\": {\\\"b\\\": 1}}\"")
        }
    }

    @Test fun listenarrHistoryDataWritesTheMapBackAsAString() {
        val text = json.encodeToString(ListenarrHistoryDataSerializer.INSTANCE, mapOf("a" to "1", "b" to null))
        // Encoding and then decoding gives back the same map, including its null value.
        assertEquals(mapOf("a" to "1", "b" to null), json.decodeFromString(ListenarrHistoryDataSerializer.INSTANCE, text))
    }
}
