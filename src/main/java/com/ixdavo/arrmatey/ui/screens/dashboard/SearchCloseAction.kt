/*
 * Clears the selected search term to null and then calls onSelect, whatever term string it is
 * given.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.runtime.MutableState

class SearchCloseAction(
    private val selectedTerm: MutableState<String?>,
    private val onSelect: () -> Unit
) : (String) -> Unit {
    override fun invoke(term: String) {
        selectedTerm.value = null
        onSelect()
    }
}
