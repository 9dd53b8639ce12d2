/*
 * Lists the monitoring modes Sonarr reads and writes, each mapped by @SerialName to the exact API
 * string, and resource picks the label shown for each one. Decoding fails on a string outside this
 * list, because Unknown is an ordinary value with its own name and not a fallback.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all_episodes
import com.ixdavo.arrmatey.shared.existing
import com.ixdavo.arrmatey.shared.first_season
import com.ixdavo.arrmatey.shared.future
import com.ixdavo.arrmatey.shared.last_season
import com.ixdavo.arrmatey.shared.latest_seasons
import com.ixdavo.arrmatey.shared.missing
import com.ixdavo.arrmatey.shared.monitor_specials
import com.ixdavo.arrmatey.shared.no_change
import com.ixdavo.arrmatey.shared.none
import com.ixdavo.arrmatey.shared.pilot
import com.ixdavo.arrmatey.shared.recent
import com.ixdavo.arrmatey.shared.unknown
import com.ixdavo.arrmatey.shared.unmonitor_specials
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which episodes Sonarr monitors when a series is added or edited. */
@Serializable
enum class SeriesMonitorType {
    @SerialName("unknown") Unknown,
    /**
     * All is labelled with the all-episodes string rather than a bare "all".
     */
    @SerialName("all") All,
    @SerialName("future") Future,
    @SerialName("missing") Missing,
    @SerialName("existing") Existing,
    @SerialName("firstSeason") FirstSeason,
    @SerialName("lastSeason") LastSeason,
    /**
     * The serial name is the singular "latestSeason", while its label is the plural latest_seasons
     * resource.
     */
    @SerialName("latestSeason") LatestSeason,
    @SerialName("pilot") Pilot,
    @SerialName("recent") Recent,
    @SerialName("monitorSpecials") MonitorSpecials,
    @SerialName("unmonitorSpecials") UnmonitorSpecials,
    @SerialName("none") None,
    /**
     * Skip is sent as "skip" and is shown with the no-change label.
     */
    @SerialName("skip") Skip;

    /**
     * The when covers every constant without an else branch, so a new constant will not compile
     * until it gets a label here.
     */
    val resource: StringResource
        get() = when (this) {
            Unknown -> MR.strings.unknown
            All -> MR.strings.all_episodes
            Future -> MR.strings.future
            Missing -> MR.strings.missing
            Existing -> MR.strings.existing
            FirstSeason -> MR.strings.first_season
            LastSeason -> MR.strings.last_season
            LatestSeason -> MR.strings.latest_seasons
            Pilot -> MR.strings.pilot
            Recent -> MR.strings.recent
            MonitorSpecials -> MR.strings.monitor_specials
            UnmonitorSpecials -> MR.strings.unmonitor_specials
            None -> MR.strings.none
            Skip -> MR.strings.no_change
        }
}
