/*
 * Turns legacy tab entries from JSON into the string keys that TabPreferences stores; the shared
 * Json instance matches enum names regardless of case.
 */
package com.ixdavo.arrmatey.datastore

import com.ixdavo.arrmatey.compose.TabItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object TabPreferencesSerializer {
    @OptIn(ExperimentalSerializationApi::class)
    val json = Json { decodeEnumsCaseInsensitive = true }

    // Legacy entries are either a bare standard tab name or an object with a "key" or webpage "id"
    fun extractKey(el: JsonElement): String? {
        // For example, primitive "DASHBOARD" yields "standard_DASHBOARD"; an object holding both
        // fields keeps "key"; with neither, the result is null.
        val legacyKey = when (el) {
            is JsonPrimitive -> "standard_${el.content}"
            else -> el.jsonObject["key"]?.jsonPrimitive?.content
                ?: el.jsonObject["id"]?.jsonPrimitive?.content?.let { "webpage_$it" }
        }
        // The old TRACEARR name maps onto the monitoring tab's current key, and every other key
        // passes through unchanged.
        return if (legacyKey == "standard_TRACEARR") TabItem.Standard.MONITORING.key else legacyKey
    }
}
