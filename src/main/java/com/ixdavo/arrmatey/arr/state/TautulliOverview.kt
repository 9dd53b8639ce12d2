/*
 * Bundles version and install details, media server name, URL and identifier, stream count,
 * optional total, LAN and WAN bandwidth, and an update flag.
 */
package com.ixdavo.arrmatey.arr.state

data class TautulliOverview(
    val tautulliVersion: String?,
    val installType: String?,
    val pmsName: String?,
    val pmsVersion: String?,
    val pmsUrl: String?,
    val pmsIdentifier: String?,
    val streamCount: Int,
    val totalBandwidth: Long?,
    val lanBandwidth: Long?,
    val wanBandwidth: Long?,
    val updateAvailable: Boolean,
)
