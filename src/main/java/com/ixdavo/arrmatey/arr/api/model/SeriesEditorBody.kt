package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * The series editor's body: the listed series take these settings; moveFiles moves their files
 * when the root folder changes.
 */
@Serializable
data class SeriesEditorBody(
    val seriesIds: List<Long>,
    val monitored: Boolean? = null,
    val monitorNewItems: MonitorNewItems? = null,
    val seriesType: SeriesType? = null,
    val seasonFolder: Boolean? = null,
    val qualityProfileId: Int? = null,
    val rootFolderPath: String? = null,
    val tags: List<Int>? = null,
    val moveFiles: Boolean = false,
    val applyTags: String = "replace",
)
