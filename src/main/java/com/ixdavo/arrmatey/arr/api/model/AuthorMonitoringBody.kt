/*
 * Serializable request body pairing a list of authors with one monitoring option, with
 * hand-written equality that compares both properties by value.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
class AuthorMonitoringBody(
    val authors: List<Author>,
    val monitoringOptions: AuthorMonitoringOption
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorMonitoringBody) return false

        if (authors != other.authors) return false
        if (monitoringOptions != other.monitoringOptions) return false

        return true
    }

    /**
     * The hash folds in the author list first and then only the `monitor` property of the options,
     * multiplying by 31 between steps.
     */
    override fun hashCode(): Int {
        var result = authors.hashCode()
        result = 31 * result + monitoringOptions.monitor.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthorMonitoringBody(authors=$authors, monitoringOptions=$monitoringOptions)"
    }

}
