/*
 * Accepts http or https URLs with a host, optional user info and path.
 */
package com.ixdavo.arrmatey.utils



fun String.isValidUrl(): Boolean {
    val match = """^https?://(?:[^\s@]+@)?([^\s/:]+)(?::([0-9]{1,5}))?(?:/.*)?$"""
        .toRegex(RegexOption.IGNORE_CASE)
        .matchEntire(this) ?: return false

    val port = match.groups[2]?.value?.toIntOrNull()
    // 99999 passes the regex but fails here.
    if (port != null && port !in 1..65535) return false

    return true
}
