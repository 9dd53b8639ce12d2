/*
 * Audiobook ArrStatistics; a missing releaseGroups field decodes to an empty list.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AudiobookStatistics(
    override val sizeOnDisk: Long,
    val releaseGroups: List<String> = emptyList(),
) : ArrStatistics
