/*
 * Adds a parameter map to the URLBuilder passed first; the second argument is ignored and Unit is
 * returned.
 */
package com.ixdavo.arrmatey.arr.api.client

import io.ktor.http.URLBuilder

class LidarrClientTrackParamsLambda(
    private val params: Map<String, Any>,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val reqBuilder = p1 as URLBuilder
        params.forEach { (key, value) ->
            if (value is Iterable<*>) {
                // Iterables become repeated keys: ids to listOf(1, null, 3) appends ids=1 and
                // ids=3, skipping the null.
                value.forEach { element ->
                    element?.let { reqBuilder.parameters.append(key, element.toString()) }
                }
            } else {
                reqBuilder.parameters.append(key, value.toString())
            }
        }
        return Unit
    }
}
