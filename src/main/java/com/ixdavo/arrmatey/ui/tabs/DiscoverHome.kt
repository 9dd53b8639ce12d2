package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel
import com.ixdavo.arrmatey.mediaserver.usecase.ResolveSonarrEpisodeUseCase
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.DiscoverScreen
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.ui.screens.DiscoverHomeScreen
import com.ixdavo.arrmatey.utils.toDetails
import org.koin.compose.koinInject

/**
 * The discover tab's home: the feeds, a category's "more" opens that category, a title its
 * details and a search result what it stands for; the search bar hides while a detail pane shows.
 */
@Composable
fun DiscoverHome(
    model: DiscoverViewModel,
    detailVisible: Boolean,
    navigator: BaseNavigator,
    resolveSonarrEpisodeUseCase: ResolveSonarrEpisodeUseCase = koinInject(),
) {
    val scope = rememberCoroutineScope()
    val onResult = remember(navigator, scope, resolveSonarrEpisodeUseCase) {
        discoverResultClick(navigator, scope, resolveSonarrEpisodeUseCase)
    }
    DiscoverHomeScreen(
        model = model,
        forceHidden = detailVisible,
        onOpen = { category -> if (category is DiscoverCategory) navigator.push(DiscoverScreen.Category(category)) },
        onItemClick = { item ->
            when (item) {
                is SearchResult -> onResult(item)
                is DiscoverResult -> navigator.toDetails(item.id, item.mediaType)
            }
        },
    )
}
