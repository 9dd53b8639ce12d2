package com.ixdavo.arrmatey.tracearr.api.model

/** The window the activity statistics cover; [value] is the period parameter the API takes. */
enum class TracearrPeriod(val value: String) {
    Week("week"),
    Month("month"),
    Year("year"),
    All("all"),
}
