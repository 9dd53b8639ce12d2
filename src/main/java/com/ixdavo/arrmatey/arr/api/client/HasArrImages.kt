package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ArrImage
import com.ixdavo.arrmatey.arr.api.model.ArrImageKt
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.instances.model.Instance

/**
 * An item whose images the service serves under its own paths ("/MediaCover/..."); the copy that
 * withLocalImages returns points them at the instance, so they load from there.
 */
interface HasArrImages {
    fun withLocalImages(instance: Instance): HasArrImages
}

/** Paths starting with "/" are joined to the instance URL; other URLs stay as they are. */
fun List<ArrImage>.withLocalImages(instance: Instance): List<ArrImage> = map { image ->
    val url = image.url
    if (url != null && url.startsWith("/")) image.copy(url = ArrImageKt.joinInstanceUrl(instance.url, url)) else image
}

fun ArrSeries.withLocalImages(instance: Instance): ArrSeries = copy(images = images.withLocalImages(instance))

fun ArrMovie.withLocalImages(instance: Instance): ArrMovie = copy(images = images.withLocalImages(instance))

fun Episode.withLocalImages(instance: Instance): Episode = copy(images = images.withLocalImages(instance))
