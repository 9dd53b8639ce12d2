package com.ixdavo.arrmatey.ui.sheets

import com.ixdavo.arrmatey.arr.api.model.MetadataProfile

/**
 * Order of choice: the requested id, then type 1, then a name containing "audio", then the first
 * profile from the filtered list. An empty list gives null.
 */
fun List<MetadataProfile>.defaultForAudiobook(requestedId: Int?): MetadataProfile? = firstOrNull { it.id == requestedId }
    ?: filterForAudiobook(this).firstOrNull { it.profileType == 1 }
    ?: filterForAudiobook(this).firstOrNull { it.name?.contains("audio", true) == true }
    ?: filterForAudiobook(this).firstOrNull()

/**
 * Same chain for ebooks: type 2, then an "ebook" name, then any name without "audio", then the
 * first profile.
 */
fun List<MetadataProfile>.defaultForEbook(requestedId: Int?): MetadataProfile? = firstOrNull { it.id == requestedId }
    ?: filterForEbook(this).firstOrNull { it.profileType == 2 }
    ?: filterForEbook(this).firstOrNull { it.name?.contains("ebook", true) == true }
    ?: filterForEbook(this).firstOrNull { it.name?.contains("audio", true) != true }
    ?: filterForEbook(this).firstOrNull()

fun filterForAudiobook(input: List<MetadataProfile>): List<MetadataProfile> {
    // Types 0 and null count for both kinds. If nothing matches, the whole input is used so a
    // default can still be found.
    val filtered = input.filter { it.profileType == 1 || it.profileType == 0 || it.profileType == null }
    return filtered.ifEmpty { input }
}

fun filterForEbook(input: List<MetadataProfile>): List<MetadataProfile> {
    val filtered = input.filter { it.profileType == 2 || it.profileType == 0 || it.profileType == null }
    return filtered.ifEmpty { input }
}
