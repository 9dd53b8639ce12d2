package com.ixdavo.arrmatey.run

/** The start's content: the request service (its catalogue, requests and issues) and the subtitle service (its series, movies and subtitles). */
fun fillRequestsAndSubtitles(stubs: Map<String, Any>) {
}
