/*
 * Serializable record of an instance's update status; the defaults describe no update available
 * and no version or release information known.
 */
package com.ixdavo.arrmatey.instances.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateInfo(
    val isAvailable: Boolean = false,
    val currentVersion: String? = null,
    val latestVersion: String? = null,
    val releaseUrl: String? = null
) {
    /**
     * Passing three positional strings selects this constructor, which always marks the update as
     * available.
     */
    constructor(
        currentVersion: String?,
        latestVersion: String?,
        releaseUrl: String?
    ) : this(
        isAvailable = true,
        currentVersion = currentVersion,
        latestVersion = latestVersion,
        releaseUrl = releaseUrl
    )
}
