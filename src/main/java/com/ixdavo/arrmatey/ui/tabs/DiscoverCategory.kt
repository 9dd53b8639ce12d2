/*
 * Shows one discover feed in full as an adaptive poster grid and fetches more pages as the user
 * scrolls. The category picks which of the view model's state flows is collected. A derived flag
 * tracks how close the last visible poster is to the end, and an effect keyed on that flag and the
 * item count asks the model for the category's next page while it reports more. Tapping a poster
 * opens its details, and the back button pops the stack.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.ui.components.MediaListItemLambda
import com.ixdavo.arrmatey.ui.components.PosterItem
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.utils.toDetails
import com.ixdavo.arrmatey.discover.model.DiscoverCategory as Category

/** One discover feed in full, as a poster grid that loads its next page near its end. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoverCategory(model: DiscoverViewModel, navigator: BaseNavigator, category: Category) {
    // Because this when is an expression over the enum, it must be exhaustive, so a new category
    // fails to compile until it is mapped to a feed here.
    val feed = when (category) {
        Category.TRENDING -> model.trendingState
        Category.POPULAR_MOVIES -> model.moviesState
        Category.UPCOMING_MOVIES -> model.upcomingMoviesState
        Category.POPULAR_SERIES -> model.tvState
        Category.UPCOMING_SERIES -> model.upcomingTvState
    }
    val data by feed.collectAsStateWithLifecycle()
    val gridState = rememberLazyGridState()
    val nearEnd by remember {
        derivedStateOf {
            // With 40 items loaded the threshold is 34, so paging starts once index 34 is visible.
            // An empty grid gives -1 >= -6, which also counts as near the end.
            val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            last >= gridState.layoutInfo.totalItemsCount - 6
        }
    }
    // Keying on the item count reruns the check after each page arrives, so if the end is still in
    // view the next page is requested too.
    LaunchedEffect(nearEnd, data.items.size) {
        if (nearEnd && data.hasMore) model.loadNextPageForCategory(category)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(mokoString(category.title)) },
                navigationIcon = { BackButton { navigator.pop() } },
            )
        },
    ) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Adaptive(110.dp),
            state = gridState,
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = LocalFloatingBarBottomPadding.current + 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(data.items, key = MediaListItemLambda(3), contentType = MediaListItemLambda(4)) { result ->
                PosterItem(result = result, onClick = { navigator.toDetails(it.id, it.mediaType) })
            }
        }
    }
}
