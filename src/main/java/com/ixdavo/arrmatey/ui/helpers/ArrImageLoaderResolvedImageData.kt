/*
 * Holds the rewritten URL and headers that the interceptor gives a matched image request.
 */
package com.ixdavo.arrmatey.ui.helpers

import coil3.network.NetworkHeaders

data class ResolvedImageData(val url: String, val headers: NetworkHeaders)
