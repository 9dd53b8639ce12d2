package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.model.IconSource
import com.ixdavo.arrmatey.model.SettingItem
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.backup_restore
import com.ixdavo.arrmatey.shared.backup_restore_description
import com.ixdavo.arrmatey.shared.developer_settings
import com.ixdavo.arrmatey.shared.integrations
import com.ixdavo.arrmatey.shared.integrations_description
import com.ixdavo.arrmatey.shared.services
import com.ixdavo.arrmatey.shared.settings
import com.ixdavo.arrmatey.shared.user_interface
import com.ixdavo.arrmatey.shared.user_interface_description
import com.ixdavo.arrmatey.ui.components.SettingsGroup
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButton
import com.ixdavo.arrmatey.utils.MokoStrings
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The landing of the settings overlay: one row per settings section, each opening its screen.
 * [viewModel] is the settings view model the sections share.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    @Suppress("UNUSED_PARAMETER") viewModel: MoreScreenViewModel = koinViewModel(),
    strings: MokoStrings = koinInject(),
    onServicesClick: () -> Unit,
    onUserInterfaceClick: () -> Unit,
    onIntegrationsClick: () -> Unit,
    onBackupRestoreClick: () -> Unit,
    onDevSettingsClick: () -> Unit,
) {
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val items = listOf(
        SettingItem(IconSource.Vector(Icons.Filled.Dns), strings.getString(MR.strings.services), onClick = onServicesClick),
        SettingItem(
            IconSource.Vector(Icons.Filled.Palette), strings.getString(MR.strings.user_interface),
            strings.getString(MR.strings.user_interface_description), onClick = onUserInterfaceClick,
        ),
        SettingItem(
            IconSource.Vector(Icons.Filled.Extension), strings.getString(MR.strings.integrations),
            strings.getString(MR.strings.integrations_description), onClick = onIntegrationsClick,
        ),
        SettingItem(
            IconSource.Vector(Icons.Filled.Backup), strings.getString(MR.strings.backup_restore),
            strings.getString(MR.strings.backup_restore_description), onClick = onBackupRestoreClick,
        ),
        SettingItem(IconSource.Vector(Icons.Filled.Build), strings.getString(MR.strings.developer_settings), onClick = onDevSettingsClick),
    )
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(strings.getString(MR.strings.settings)) },
                navigationIcon = { NavigationDrawerButton() },
                scrollBehavior = scrollBehavior,
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item { SettingsGroup(title = strings.getString(MR.strings.settings), items = items) }
        }
    }
}
