/*
 * Serializable body holding a list of episode file ids.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class DeleteEpisodeBody(val episodeFileIds: List<Int>)
