/*
 * Binds one discovery result to an optional handler as a no-argument function; invoking it does
 * nothing when the handler is null.
 */
package com.ixdavo.arrmatey.ui.components

import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult

class PosterItemResultCallback(
    private val function: ((DiscoverResult) -> Unit)?,
    private val result: DiscoverResult
) : () -> Unit {

    override fun invoke() {
        function?.invoke(result)
    }
}
