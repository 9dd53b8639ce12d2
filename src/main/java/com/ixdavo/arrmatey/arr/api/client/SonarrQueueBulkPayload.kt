/*
 * Holds a list of integer ids, serialized by kotlinx under the key ids.
 */
package com.ixdavo.arrmatey.arr.api.client

import kotlinx.serialization.Serializable

@Serializable
internal data class SonarrQueueBulkPayload(
    val ids: List<Int>,
)
