package com.ixdavo.arrmatey.bazarr.api.model

import com.ixdavo.arrmatey.arr.api.client.HasArrImages
import com.ixdavo.arrmatey.arr.api.model.ArrImageKt
import com.ixdavo.arrmatey.instances.model.Instance

/**
 * A movie or series as Bazarr lists it, whose poster and fanart paths may be relative to the
 * instance. (BazarrMedia.java beside this file is its Java form, which Kotlin properties can't
 * implement; it stays out of the build.)
 */
interface BazarrMedia : HasArrImages {
    val serviceId: Long
    val poster: String?
    val fanart: String?
    val title: String
    val overview: String?

    /** A copy whose poster and fanart paths starting with "/" are joined to the instance URL. */
    override fun withLocalImages(instance: Instance): BazarrMedia {
        fun String?.local() = if (this != null && startsWith("/")) ArrImageKt.joinInstanceUrl(instance.url, this) else this
        return when (this) {
            is BazarrMovie -> copy(poster = poster.local(), fanart = fanart.local())
            is BazarrSeries -> copy(poster = poster.local(), fanart = fanart.local())
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
