package com.ixdavo.arrmatey.ui.sheets

import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder

/**
 * The root folder an author's audiobooks start on: the folder at this path, then one whose path
 * names audio, then the first. No folders give null.
 */
fun String?.defaultForAudiobook(rootFolders: List<RootFolder>): RootFolder? = rootFolders.firstOrNull { it.path == this }
    ?: rootFolders.firstOrNull { it.path.contains("audio", true) }
    ?: rootFolders.firstOrNull()

/** The same for ebooks: the folder at this path, then one whose path doesn't name audio, then the first. */
fun String?.defaultForEbook(rootFolders: List<RootFolder>): RootFolder? = rootFolders.firstOrNull { it.path == this }
    ?: rootFolders.firstOrNull { !it.path.contains("audio", true) }
    ?: rootFolders.firstOrNull()

/** The quality profile of an author's audiobooks: the requested id, then a name with audio, then the first. */
fun List<QualityProfile>.defaultForAudiobook(requestedId: Int?): QualityProfile? = firstOrNull { it.id == requestedId }
    ?: firstOrNull { it.name.contains("audio", true) }
    ?: firstOrNull()

/** The quality profile of an author's ebooks: the requested id, then a name without audio, then the first. */
fun List<QualityProfile>.defaultForEbook(requestedId: Int?): QualityProfile? = firstOrNull { it.id == requestedId }
    ?: firstOrNull { !it.name.contains("audio", true) }
    ?: firstOrNull()
