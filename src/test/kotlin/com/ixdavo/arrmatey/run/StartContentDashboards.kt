package com.ixdavo.arrmatey.run

/** The start's content: what the dashboards show beyond the libraries: the services' queues, history, health and calendar. */
fun fillDashboards(stubs: Map<String, Any>) {
}
