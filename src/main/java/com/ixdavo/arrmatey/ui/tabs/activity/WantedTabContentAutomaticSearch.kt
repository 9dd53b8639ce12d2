/*
 * Wraps onAutomaticSearch and one item as a no-argument function that calls the callback with that
 * item.
 */
package com.ixdavo.arrmatey.ui.tabs.activity

import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem

class WantedTabContentAutomaticSearch(
    val onAutomaticSearch: (WantedMediaItem) -> Unit,
    val item: WantedMediaItem,
) : () -> Unit {
    override fun invoke() {
        onAutomaticSearch(item)
    }
}
