package com.ixdavo.arrmatey.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Power
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.Web
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.IconSource
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.SettingItem
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_custom_webpage
import com.ixdavo.arrmatey.shared.add_download_client
import com.ixdavo.arrmatey.shared.add_instance
import com.ixdavo.arrmatey.shared.add_wol_device
import com.ixdavo.arrmatey.shared.custom_webpages
import com.ixdavo.arrmatey.shared.download_clients
import com.ixdavo.arrmatey.shared.instances
import com.ixdavo.arrmatey.shared.wol_devices
import com.ixdavo.arrmatey.ui.components.SettingsGroup
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel

/**
 * The services the app holds: instances, download clients, custom web pages and Wake-on-LAN
 * devices, each group ending with its add row. An instance or client row shows the result of the
 * connection test that the view model runs for it (a client's under its id + 100000).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicesSettingsScreen(
    onInstanceClick: (Long, InstanceType) -> Unit,
    onAddInstanceClick: () -> Unit,
    onDownloadClientClick: (Long) -> Unit,
    onAddDownloadClientClick: () -> Unit,
    onWebpageClick: (Long) -> Unit,
    onAddWebpageClick: () -> Unit,
    onWolDeviceClick: (Long) -> Unit,
    onAddWolDeviceClick: () -> Unit,
    onBack: () -> Unit,
    model: MoreScreenViewModel = koinViewModel(),
) {
    val instances by model.instances.collectAsStateWithLifecycle()
    val downloadClients by model.downloadClients.collectAsStateWithLifecycle()
    val customWebpages by model.customWebpages.collectAsStateWithLifecycle()
    val wolDevices by model.wolDevices.collectAsStateWithLifecycle()
    val testingStatus by model.testingStatus.collectAsStateWithLifecycle()
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    val addInstance = mokoString(MR.strings.add_instance)
    val instanceItems = instances.map { instance ->
        SettingItem(
            icon = IconSource.Resource(instance.type.icon),
            title = instance.label,
            description = instance.url,
            trailingContent = { TestingStatusIcon(testingStatus[instance.id]) },
            onClick = { onInstanceClick(instance.id, instance.type) },
        )
    } + addItem(addInstance, onAddInstanceClick)
    val clientItems = downloadClients.map { client ->
        SettingItem(
            icon = IconSource.Vector(Icons.Filled.Download),
            title = client.label,
            description = client.type.displayName,
            trailingContent = { TestingStatusIcon(testingStatus[client.id + 100000L]) },
            onClick = { onDownloadClientClick(client.id) },
        )
    } + addItem(mokoString(MR.strings.add_download_client), onAddDownloadClientClick)
    val webpageItems = customWebpages.map { webpage ->
        SettingItem(IconSource.Vector(Icons.Filled.Web), webpage.name, webpage.url, onClick = { onWebpageClick(webpage.id) })
    } + addItem(mokoString(MR.strings.add_custom_webpage), onAddWebpageClick)
    val wolItems = wolDevices.map { device ->
        SettingItem(IconSource.Vector(Icons.Filled.Power), device.name, device.macAddress, onClick = { onWolDeviceClick(device.id) })
    } + addItem(mokoString(MR.strings.add_wol_device), onAddWolDeviceClick)

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = `ComposableSingletons$ServicesSettingsScreenKt`.`lambda$1098844197` as @Composable () -> Unit,
                navigationIcon = { BackButton(onBack) },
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
            item { SettingsGroup(mokoString(MR.strings.instances), instanceItems) }
            item { SettingsGroup(mokoString(MR.strings.download_clients), clientItems) }
            item { SettingsGroup(mokoString(MR.strings.custom_webpages), webpageItems) }
            item { SettingsGroup(mokoString(MR.strings.wol_devices), wolItems) }
        }
    }
}

private fun addItem(title: String, onClick: () -> Unit) = SettingItem(IconSource.Vector(Icons.Filled.Add), title, onClick = onClick)

@Composable
private fun TestingStatusIcon(status: OperationStatus?) {
    when (status) {
        OperationStatus.InProgress -> CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        is OperationStatus.Success -> Icon(Icons.Filled.CheckCircle, null, tint = MaterialTheme.colorScheme.primary)
        is OperationStatus.Error -> Icon(Icons.Filled.Warning, status.message, tint = MaterialTheme.colorScheme.error)
        else -> Unit
    }
}
