package com.ixdavo.arrmatey.datastore

import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** Which discover sections show, in order, and whether titles already in a library are hidden. */
@Serializable
data class DiscoverSectionPreferences(
    val visibleCategories: List<DiscoverCategory> = DiscoverCategory.entries.toList(),
    val hiddenCategories: List<DiscoverCategory> = emptyList(),
    val hideInLibraryContent: Boolean = false,
)

object DiscoverSectionPreferencesSerializer {
    /** Reads stored preferences, ignoring fields this version does not know. */
    val decodeJson = Json { ignoreUnknownKeys = true }
}
