package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.core.os.navigationBarBottomInset
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.customize_navigation
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.koinInject

/**
 * The tab settings as a screen of the settings overlay (User interface > navigation bar): which
 * tabs the bar shows and in what order, which go to the drawer or nowhere, and the floating bar's
 * options. Every change goes straight to the preferences store, as in TabCustomizationSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabCustomizationScreen(
    store: DefaultPreferencesStore = koinInject(),
    manager: TabManager = koinInject(),
    onBack: () -> Unit,
) {
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(mokoString(MR.strings.customize_navigation)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
                scrollBehavior = scrollBehavior,
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { padding ->
        StoredTabCustomizationContent(
            store, manager, Modifier.padding(padding), PaddingValues(bottom = navigationBarBottomInset() + 16.dp),
        )
    }
}

/** The tab settings over the stored configuration; every change goes straight to [store]. */
@Composable
fun StoredTabCustomizationContent(
    store: DefaultPreferencesStore,
    manager: TabManager,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // No initial value is passed, so this flow must be a StateFlow that already holds the current
    // configuration.
    val state = manager.tabConfiguration.collectAsStateWithLifecycle()
    // These flows start at false until the store emits, so the toggles may show off for a moment
    // on first open.
    val useServiceNavLogos = store.useServiceNavLogos.collectAsStateWithLifecycle(false)
    val floating = store.useFloatingNavigationBar.collectAsStateWithLifecycle(false)
    val hideFloatingNavigationBarLabels = store.hideFloatingNavigationBarLabels.collectAsStateWithLifecycle(false)
    TabCustomizationContent(
        useServiceNavLogos = useServiceNavLogos.value,
        visibleTabs = state.value.visibleTabs,
        drawerTabs = state.value.drawerTabs,
        hiddenTabs = state.value.hiddenTabs,
        onTabsChanged = { store.saveTabOrder(it) },
        useFloatingNavigationBar = floating.value,
        hideFloatingNavigationBarLabels = hideFloatingNavigationBarLabels.value,
        onToggleFloatingNavigationBar = { store.toggleUseFloatingNavigationBar() },
        onToggleFloatingNavigationBarLabels = { store.toggleHideFloatingNavigationBarLabels() },
        modifier = modifier,
        contentPadding = contentPadding,
    )
}
