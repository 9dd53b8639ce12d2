package com.ixdavo.arrmatey.run

/** The start's content: the playback monitors' activity, history, users and violations. */
fun fillMonitoring(stubs: Map<String, Any>) {
}
