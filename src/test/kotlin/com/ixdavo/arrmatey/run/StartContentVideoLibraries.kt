package com.ixdavo.arrmatey.run

/** The start's content: the series and movie libraries (their items, seasons, episodes, files), lookup catalogues, releases, root folders and quality profiles. */
fun fillVideoLibraries(stubs: Map<String, Any>) {
}
