package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.instances.model.Instance
import io.ktor.http.URLBuilder

/**
 * The address of a media-server image as a Tautulli instance serves it through its image proxy,
 * so that the image loader needs no credentials of its own. An address that is already absolute
 * is kept; a blank path gives null.
 */
fun buildPmsImageUrl(instance: Instance, path: String?): String? {
    if (path.isNullOrBlank()) return null
    if (path.startsWith("http://") || path.startsWith("https://")) return path
    return URLBuilder("${instance.effectiveBaseUrl.trimEnd('/')}/api/v2").apply {
        parameters.append("apikey", instance.apiKey)
        parameters.append("cmd", "pms_image_proxy")
        parameters.append("img", path)
    }.buildString()
}
