package com.ixdavo.arrmatey.arr.api.client

/** The series service's API generations, each under its own path. */
enum class SonarrApiVersion(val apiBase: String) {
    V3("api/v3"),
    V5("api/v5"),
}
