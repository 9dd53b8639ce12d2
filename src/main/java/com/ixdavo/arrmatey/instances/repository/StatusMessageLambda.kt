/*
 * Builds a log line only when called, from the captured value, using the download prefix for $id 0
 * and the search prefix for any other id.
 */
package com.ixdavo.arrmatey.instances.repository

class StatusMessageLambda(
    val `$itemId`: Any?,
    val `$id`: Byte
) : Function0<String> {
    override fun invoke(): String {
        val prefix = when (`$id`.toInt()) {
            0 -> "Download release success: "
            else -> "Search initiated: "
        }
        return prefix + `$itemId`
    }
}
