package com.ixdavo.arrmatey.ui.components.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.NavDisplay
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.ui.helpers.ArrImageLoaderTransforms
import com.ixdavo.arrmatey.ui.helpers.LocalIsInTwoPane
import org.koin.compose.koinInject

/**
 * Splits a tab's back stack into the master route (the last one [isMaster] accepts, else the
 * bottom one) and the detail routes above it.
 */
fun splitMasterDetail(backStack: List<NavKey>, isMaster: (NavKey) -> Boolean): Pair<NavKey, List<NavKey>> {
    val masterIndex = backStack.indexOfLast(isMaster).coerceAtLeast(0)
    return backStack[masterIndex] to backStack.drop(masterIndex + 1)
}

/**
 * One tab's back stack shown as a list and, at expanded width with dual panels enabled, the routes
 * above the list in a second pane beside it ([zoomProgress] widens that pane).
 */
@Composable
fun TwoPaneMasterDetailNavDisplay(
    navigator: BaseNavigator,
    expanded: Boolean,
    zoomProgress: Boolean,
    entries: (NavKey) -> NavEntry<NavKey>,
    modifier: Modifier = Modifier,
    isMaster: (NavKey) -> Boolean = remember { ArrImageLoaderTransforms(6) as (NavKey) -> Boolean },
    preferencesStore: DefaultPreferencesStore = koinInject(),
) {
    val backStack = navigator.backStack
    val dualPanelSupport by preferencesStore.dualPanelSupport.collectAsStateWithLifecycle(true)
    val (masterScreen, detailScreens) = splitMasterDetail(backStack, isMaster)
    val secondaryVisible = expanded && dualPanelSupport && detailScreens.isNotEmpty()
    // Row weights must stay positive, so the hidden pane animates toward 0.001.
    val detailsWeight by animateFloatAsState(
        targetValue = if (secondaryVisible) (if (zoomProgress) 1.25f else 1.0f) else 0.001f,
        label = "DetailsWeight",
    )
    Row(modifier = modifier.fillMaxSize()) {
        Box(modifier = Modifier.weight(1.0f)) {
            NavDisplay(
                backStack = if (secondaryVisible) listOf(masterScreen) else backStack,
                onBack = { navigator.popBackStack() },
                transitionSpec = { forwardSlideTransform() },
                popTransitionSpec = { popSlideTransform() },
                predictivePopTransitionSpec = remember {
                    NavigationDrawerButtonLambda1(15) as AnimatedContentTransitionScope<Scene<NavKey>>.(Int) -> ContentTransform
                },
                entryProvider = entries,
            )
        }
        if (secondaryVisible) {
            VerticalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        }
        // The last detail routes stay while the pane slides out, so it does not go blank.
        val lastDetailScreens = remember { mutableStateOf(emptyList<NavKey>()) }
        if (detailScreens.isNotEmpty()) {
            lastDetailScreens.value = detailScreens
        }
        AnimatedVisibility(
            visible = secondaryVisible,
            modifier = Modifier.weight(detailsWeight),
            enter = slideInHorizontally(initialOffsetX = { it }),
            exit = slideOutHorizontally(targetOffsetX = { it }),
        ) {
            CompositionLocalProvider(LocalIsInTwoPane provides true) {
                NavDisplay(
                    backStack = lastDetailScreens.value,
                    onBack = { navigator.popBackStack() },
                    entryProvider = entries,
                )
            }
        }
    }
}
