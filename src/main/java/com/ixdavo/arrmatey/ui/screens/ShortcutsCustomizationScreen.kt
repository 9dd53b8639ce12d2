package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.datastore.AndroidPreferencesStore
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.disabled
import com.ixdavo.arrmatey.shared.enabled
import com.ixdavo.arrmatey.shared.shortcuts_configuration
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager.ShortcutItem
import com.ixdavo.arrmatey.ui.components.ContainerCard
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The launcher shortcuts (User interface > shortcuts): the enabled ones in their order, which can
 * be moved and turned off, then the turned-off ones, which can be turned on again. Each change is
 * stored and the launcher's shortcuts are published again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShortcutsCustomizationScreen(
    preferenceStore: AndroidPreferencesStore = koinInject(),
    shortcutManager: AppShortcutManager = koinInject(),
    onBack: () -> Unit,
) {
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val scope = rememberCoroutineScope()
    val shortcutItems = remember { mutableStateOf<List<ShortcutItem>>(emptyList()) }
    val disabledIds by preferenceStore.disabledShortcuts.collectAsStateWithLifecycle(emptySet())
    LaunchedEffect(shortcutManager) {
        val order = preferenceStore.shortcutsOrder.first()
        shortcutItems.value = shortcutManager.availableShortcuts()
            .sortedBy { order.indexOf(it.id).let { index -> if (index < 0) Int.MAX_VALUE else index } }
    }
    val enabledShortcuts = shortcutItems.value.filter { it.id !in disabledIds }
    val disabledShortcuts = shortcutItems.value.filter { it.id in disabledIds }
    val onDisable = ShortcutsCustomizationScreenLambda5(
        scope, preferenceStore, enabledShortcuts, disabledShortcuts, shortcutManager, shortcutItems, true,
    )
    // The enable action takes the two lists the other way round: toggleShortcut puts the second first.
    val onEnable = ShortcutsCustomizationScreenLambda5(
        scope, preferenceStore, disabledShortcuts, enabledShortcuts, shortcutManager, shortcutItems, false,
    )
    val onMoveEnabled = { from: Int, to: Int ->
        if (from in enabledShortcuts.indices && to in enabledShortcuts.indices) {
            val moved = enabledShortcuts.toMutableList().apply { add(to, removeAt(from)) }
            shortcutItems.value = moved + disabledShortcuts
            scope.launch {
                preferenceStore.saveShortcutsOrder(shortcutItems.value.map { it.id })
                shortcutManager.updateShortcuts()
            }
        }
    }
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(mokoString(MR.strings.shortcuts_configuration)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
                scrollBehavior = scrollBehavior,
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            item("header_enabled") { ShortcutsHeader(mokoString(MR.strings.enabled)) }
            itemsIndexed(enabledShortcuts, key = { _, item -> "enabled_" + item.id }) { index, item ->
                ContainerCard {
                    Column { ShortcutsListItemContent(item, onMoveEnabled, index, enabledShortcuts, onDisable) }
                }
            }
            if (disabledShortcuts.isNotEmpty()) {
                item("header_disabled") { ShortcutsHeader(mokoString(MR.strings.disabled)) }
                itemsIndexed(disabledShortcuts, key = { _, item -> "disabled_" + item.id }) { _, item ->
                    ContainerCard {
                        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text(item.label, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
                            IconButton(onClick = ShortcutsListItemAction(onEnable, item)) {
                                Icon(Icons.Default.Add, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ShortcutsHeader(text: String) {
    Text(
        text,
        modifier = Modifier.padding(start = 8.dp, top = 12.dp, bottom = 4.dp),
        style = MaterialTheme.typography.titleMedium,
        color = MaterialTheme.colorScheme.primary,
    )
}
