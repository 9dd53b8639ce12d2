package com.ixdavo.arrmatey.run

/** The start's content: the queues of the four download clients. */
fun fillDownloadClients(stubs: Map<String, Any>) {
}
