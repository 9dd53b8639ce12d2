/*
 * Carries the default search language and region settings as a serializable model.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ListenarrConfiguration(
    @Required val defaultSearchLanguage: String = "english",
    @Required val defaultSearchRegion: String = "us",
)
