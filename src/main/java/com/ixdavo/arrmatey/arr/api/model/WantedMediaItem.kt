package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType

/**
 * A wanted media item together with the instance it belongs to.
 */
data class WantedMediaItem(
    val media: ArrMedia,
    val album: ArrAlbum? = null,
    val book: Book? = null,
    val instanceId: Long?,
    val instanceName: String?,
    val instanceType: InstanceType?
) {
    /**
     * These read from media only, so album and book never supply id, title or year.
     */
    val id: Long? get() = media.id
    val title: String? get() = media.title
    val year: Int? get() = media.year
}
