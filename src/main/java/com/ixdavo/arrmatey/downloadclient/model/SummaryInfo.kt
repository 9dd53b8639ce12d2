package com.ixdavo.arrmatey.downloadclient.model

/** One extra label/value line of a download client's system overview. */
data class SummaryInfo(
    val label: String,
    val value: String,
)
