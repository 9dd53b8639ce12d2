/*
 * Draws the onboarding header row from a PagerState that the caller owns. The back and next
 * buttons move the pager by one page through animated scrolls launched in the caller's scope. The
 * dots are redrawn from the pager's page count and current page. Which buttons appear on the right
 * depends on isLastPage, which the caller must keep in step with the pager.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.onboarding_back
import com.ixdavo.arrmatey.shared.onboarding_next
import com.ixdavo.arrmatey.shared.onboarding_skip
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The bar above the onboarding pages: back (after the first page), a dot per page with the current
 * one filled, and next and skip until the last page, where the page's own button ends onboarding.
 */
@Composable
fun SetupHeader(
    pagerState: PagerState,
    scope: CoroutineScope,
    isLastPage: Boolean,
    onSkip: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Enabled only above page 0, so the target currentPage - 1 never goes below the first
        // page; animateScrollToPage suspends, hence the launch.
        TextButton(
            onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
            enabled = pagerState.currentPage > 0,
            modifier = Modifier.weight(1f, fill = false),
        ) { Text(MR.strings.onboarding_back.mokoString()) }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // One dot per page: with 4 pages and currentPage 2, the third dot takes the primary
            // color and the other three take the outline color.
            repeat(pagerState.pageCount) { page ->
                val color = if (page == pagerState.currentPage) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.outlineVariant
                Box(Modifier.size(8.dp).background(color, CircleShape))
            }
        }
        Row(Modifier.weight(2f, fill = false)) {
            // On the last page nothing is shown here, so next can never aim past the final page as
            // long as isLastPage is true exactly there.
            if (!isLastPage) {
                TextButton(onClick = onSkip, Modifier.weight(1f, fill = false)) { Text(MR.strings.onboarding_skip.mokoString()) }
                TextButton(onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }, Modifier.weight(1f, fill = false)) {
                    Text(MR.strings.onboarding_next.mokoString())
                }
            }
        }
    }
}
