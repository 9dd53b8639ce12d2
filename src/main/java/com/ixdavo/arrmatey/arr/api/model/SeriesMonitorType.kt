package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which episodes Sonarr monitors when a series is added or edited. */
@Serializable
enum class SeriesMonitorType {
    @SerialName("unknown") Unknown,
    @SerialName("all") All,
    @SerialName("future") Future,
    @SerialName("missing") Missing,
    @SerialName("existing") Existing,
    @SerialName("firstSeason") FirstSeason,
    @SerialName("lastSeason") LastSeason,
    @SerialName("latestSeason") LatestSeason,
    @SerialName("pilot") Pilot,
    @SerialName("recent") Recent,
    @SerialName("monitorSpecials") MonitorSpecials,
    @SerialName("unmonitorSpecials") UnmonitorSpecials,
    @SerialName("none") None,
    @SerialName("skip") Skip,
}
