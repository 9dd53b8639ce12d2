package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.entensions.label

/** A tab's name as the navigation page shows it: in a tab chip (arity 0) or a previewed bar's item (1 floating, 2 standard). */
class NavigationSetupPageLambda1(
    private val tabItem: TabItem.Standard,
    private val arity: Int,
) {
    @Composable
    fun invoke() {
        Text(tabItem.label(), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
