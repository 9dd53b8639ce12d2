package com.ixdavo.arrmatey.run

/** The start's content: the media servers' libraries, their items and what a user is watching, and plex.tv's servers. */
fun fillMediaServers(stubs: Map<String, Any>) {
}
