/*
 * Gives list entries one shared shape: each entry can be drawn by calling it with no arguments, so
 * one list can mix action buttons, search results and dashboard sections. Each class stores the
 * arguments it was built with. Its invoke forwards those arguments by name to the composable
 * function of the same name in the components or dashboard package. The calls are fully qualified
 * so that they reach those functions and not the nested class of the same name.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.ixdavo.arrmatey.arr.state.CombinedDashboardState.Success
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.discover.model.SearchResult.MediaServerResult
import com.ixdavo.arrmatey.discover.model.SearchResult.SeerrMediaResult

/**
 * Because invoke takes no parameters, every input must be captured at construction. A block
 * therefore draws the values it was built with until a new block replaces it.
 */
interface MediaListComposableBlock {

    @Composable
    operator fun invoke()

    /**
     * The callback is stored as onAdd but passed on as the button's onClick.
     */
    class AddMediaActionButton(
        private val text: String,
        private val onAdd: () -> Unit,
        private val enabled: Boolean,
        private val modifier: Modifier,
        private val isLoading: Boolean,
        private val icon: ImageVector,
    ) : MediaListComposableBlock {
        @Composable
        override operator fun invoke() {
            // Fully qualified so the call resolves to the top-level composable and not to this
            // class's constructor.
            com.ixdavo.arrmatey.ui.components.AddMediaActionButton(
                text = text,
                onClick = onAdd,
                enabled = enabled,
                modifier = modifier,
                isLoading = isLoading,
                icon = icon,
            )
        }
    }

    /**
     * Its parameters match MediaServerSearchResultItem, and only the item type differs. onClick
     * receives the item as a plain SearchResult.
     */
    class SeerrMediaItem(
        private val item: SeerrMediaResult,
        private val onClick: (SearchResult) -> Unit,
        private val modifier: Modifier,
        private val showTitle: Boolean,
        private val showOverview: Boolean,
        private val colorBlockColor: Color?,
    ) : MediaListComposableBlock {
        @Composable
        override operator fun invoke() {
            com.ixdavo.arrmatey.ui.components.SeerrMediaItem(
                item = item,
                onClick = onClick,
                modifier = modifier,
                showTitle = showTitle,
                showOverview = showOverview,
                colorBlockColor = colorBlockColor,
            )
        }
    }

    /**
     * Same forwarding as SeerrMediaItem, but for a result that comes from a media server.
     */
    class MediaServerSearchResultItem(
        private val item: MediaServerResult,
        private val onClick: (SearchResult) -> Unit,
        private val modifier: Modifier,
        private val showTitle: Boolean,
        private val showOverview: Boolean,
        private val colorBlockColor: Color?,
    ) : MediaListComposableBlock {
        @Composable
        override operator fun invoke() {
            com.ixdavo.arrmatey.ui.components.MediaServerSearchResultItem(
                item = item,
                onClick = onClick,
                modifier = modifier,
                showTitle = showTitle,
                showOverview = showOverview,
                colorBlockColor = colorBlockColor,
            )
        }
    }

    /**
     * Can be built only from the Success case of the combined dashboard state. Its navigation
     * callbacks take untyped Any? arguments, which are handed through without checks.
     */
    class DashboardDiscoverSpotlightSection(
        private val combinedState: Success,
        private val onNavigateToDestination: (Any?, Any?) -> Unit,
        private val onSelectSearchItem: (SearchResult) -> Unit,
        private val onOpenResource: (Any?) -> Unit,
        private val topResultColor: Boolean,
        private val useColorAccents: Boolean,
    ) : MediaListComposableBlock {
        @Composable
        override operator fun invoke() {
            // Forwards into the dashboard screen package rather than the components package.
            com.ixdavo.arrmatey.ui.screens.dashboard.DashboardDiscoverSpotlightSection(
                combinedState = combinedState,
                onNavigateToDestination = onNavigateToDestination,
                onSelectSearchItem = onSelectSearchItem,
                onOpenResource = onOpenResource,
                topResultColor = topResultColor,
                useColorAccents = useColorAccents,
            )
        }
    }

    /**
     * Unlike the spotlight section, it takes the preferences store and no resource callback. Its
     * constructor order differs from the spotlight's, but the call below passes every argument by
     * name.
     */
    class DashboardDiscoverFeedSection(
        private val combinedState: Success,
        private val onNavigateToDestination: (Any?, Any?) -> Unit,
        private val topResultColor: Boolean,
        private val useColorAccents: Boolean,
        private val preferencesStore: DefaultPreferencesStore,
        private val onSelectSearchItem: (SearchResult) -> Unit,
    ) : MediaListComposableBlock {
        @Composable
        override operator fun invoke() {
            com.ixdavo.arrmatey.ui.screens.dashboard.DashboardDiscoverFeedSection(
                combinedState = combinedState,
                onNavigateToDestination = onNavigateToDestination,
                topResultColor = topResultColor,
                useColorAccents = useColorAccents,
                preferencesStore = preferencesStore,
                onSelectSearchItem = onSelectSearchItem,
            )
        }
    }
}
