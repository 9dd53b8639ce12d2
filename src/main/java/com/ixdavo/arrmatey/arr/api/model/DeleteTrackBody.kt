/*
 * Serializable body holding a list of track file ids.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class DeleteTrackBody(val trackFileIds: List<Int>)
