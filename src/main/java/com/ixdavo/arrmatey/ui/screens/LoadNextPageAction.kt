/*
 * Wraps a request for one category's next page as a reusable no-argument callback that click
 * handlers can take directly.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel

internal class LoadNextPageAction(
    private val model: DiscoverViewModel,
    private val category: DiscoverCategory,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        // Both kind values lead to the same loadNextPageForCategory call.
        when (kind.toInt()) {
            0 -> model.loadNextPageForCategory(category)
            else -> model.loadNextPageForCategory(category)
        }
    }
}
