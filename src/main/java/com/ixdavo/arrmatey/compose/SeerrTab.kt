package com.ixdavo.arrmatey.compose

/** The two lists of the requests tab, in the order its tab row shows them. */
enum class SeerrTab { Requests, Issues }
