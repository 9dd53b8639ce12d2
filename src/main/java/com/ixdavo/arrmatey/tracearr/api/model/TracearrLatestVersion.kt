/*
 * Holds details of a release version, decoded and encoded with kotlinx.serialization.
 */
package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys decode to null, or to false for isPrerelease.
 */
@Serializable
data class TracearrLatestVersion(
    val version: String? = null,
    val tag: String? = null,
    val releaseUrl: String? = null,
    val publishedAt: String? = null,
    val isPrerelease: Boolean = false,
    val releaseName: String? = null,
    val releaseNotes: String? = null,
)
