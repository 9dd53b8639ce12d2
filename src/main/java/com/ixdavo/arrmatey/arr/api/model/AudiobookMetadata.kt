package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** What the audiobook service's metadata source knows of a title. */
@Serializable
data class AudiobookMetadata(
    val asin: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val authors: List<String> = emptyList(),
    val narrators: List<String> = emptyList(),
    val description: String? = null,
    val publisher: String? = null,
    val publishYear: String? = null,
    val language: String? = null,
    val imageUrl: String? = null,
    val series: String? = null,
    val seriesNumber: String? = null,
    val runtime: Int? = null,
    val genres: List<String> = emptyList(),
)
