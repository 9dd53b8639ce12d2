/*
 * Lists the choices for which of a volume's issues get monitored. Each choice is encoded by its
 * serial name in JSON, by value where a plain string is needed, and named on screen by a string
 * resource.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.monitoring_scheme_all
import com.ixdavo.arrmatey.shared.monitoring_scheme_missing
import com.ixdavo.arrmatey.shared.monitoring_scheme_none
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kapowarr's monitoring scheme for a volume's issues; value is what its API takes. */
@Serializable
enum class MonitoringScheme(val value: String) {
    /**
     * The serial name and value are the same string for each entry.
     */
    @SerialName("all") All("all"),
    @SerialName("missing") Missing("missing"),
    @SerialName("none") None("none");

    val resource: StringResource
        get() = when (this) {
            All -> MR.strings.monitoring_scheme_all
            Missing -> MR.strings.monitoring_scheme_missing
            None -> MR.strings.monitoring_scheme_none
        }
}
