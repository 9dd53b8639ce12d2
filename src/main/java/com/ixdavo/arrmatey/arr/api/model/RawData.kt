package com.ixdavo.arrmatey.arr.api.model

/** The free-form data map of a blocklist entry; each service sends its own keys. */
typealias RawData = Map<*, *>
