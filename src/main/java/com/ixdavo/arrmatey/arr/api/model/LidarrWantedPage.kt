package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** A page of the music service's wanted lists (missing, cutoff unmet): its records are albums. */
@Serializable
data class LidarrWantedPage(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val records: List<ArrAlbum>,
)
