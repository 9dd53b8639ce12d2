package com.ixdavo.arrmatey.ui.screens.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarVisible
import com.ixdavo.arrmatey.ui.helpers.LocalIsTabActive

/**
 * The body of the home shell: the tab opened over the pager ([overlayTab]) when there is one, else
 * a pager with one page per tab on the bar. [showNavigation] tells whether the bar is drawn; a
 * page is main content only then and with more than one tab.
 */
@Composable
fun HomeMainContent(
    overlayTab: TabItem?,
    tabs: List<TabItem>,
    pagerState: PagerState,
    windowSizeClass: WindowSizeClass,
    showNavigation: Boolean,
    modifier: Modifier = Modifier,
) {
    AnimatedContent(targetState = overlayTab, modifier = modifier, label = "HomeMainContent") { target ->
        if (target != null) {
            CompositionLocalProvider(LocalIsTabActive provides true, LocalFloatingBarVisible provides false) {
                TabItemContent(target, windowSizeClass, false)
            }
        } else {
            // A pager that goes from no tabs to some starts afresh.
            key(tabs.isNotEmpty()) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    userScrollEnabled = false,
                    key = { page -> tabs[page].key },
                ) { page ->
                    val isMainContent = showNavigation && tabs.size > 1
                    CompositionLocalProvider(LocalIsTabActive provides (pagerState.currentPage == page)) {
                        TabItemContent(tabs[page], windowSizeClass, isMainContent)
                    }
                }
            }
        }
    }
}
