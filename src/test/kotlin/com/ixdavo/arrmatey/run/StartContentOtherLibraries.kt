package com.ixdavo.arrmatey.run

/** The start's content: the music, book, audiobook and comic libraries, their lookup catalogues, releases, root folders and profiles. */
fun fillOtherLibraries(stubs: Map<String, Any>) {
}
