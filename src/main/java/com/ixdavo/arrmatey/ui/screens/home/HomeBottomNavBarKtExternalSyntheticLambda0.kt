/*
 * Binds a tab item to a callback that takes a TabItem, so the pair can be passed around as a
 * no-argument function. Invoking it calls the callback with that item and returns Unit.
 */
package com.ixdavo.arrmatey.ui.screens.home

import com.ixdavo.arrmatey.compose.TabItem

class `HomeBottomNavBarKt$$ExternalSyntheticLambda0`(
    private val function: (TabItem) -> Unit,
    private val item: TabItem,
    private val classId: Byte,
) : () -> Any? {
    override operator fun invoke(): Any? =
        when(classId) {
            0.toByte() -> {
                function(item)
                Unit
            }
            1.toByte() -> {
                function(item)
                Unit
            }
            else -> {
                function(item)
                Unit
            }
        }
}
