package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.AddInstanceViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_instance
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.ui.screens.onboarding.AddInstanceSelectableChipRow
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel

/**
 * The settings' add-instance screen: the type chips, the instance form (ArrConfigurationScreen,
 * with a request service's sign-in) and a save that tests the connection before it stores the
 * instance; a stored instance closes the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddInstanceScreen(
    instanceType: InstanceType,
    model: AddInstanceViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val selectedType = remember(instanceType) { mutableStateOf(instanceType) }
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val onSave = remember(scope, model) { AddInstanceScreenCreateAction(scope, model, selectedType, 0) }

    // A newly chosen type starts the form again, its label the type's name.
    LaunchedEffect(selectedType.value) { AddInstanceScreenInstanceTask(model, selectedType, 0)(this) }
    LaunchedEffect(uiState.value.createResult) { AddInstanceScreenBackOnSuccess(onBack, uiState, 0)(this) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(mokoString(MR.strings.add_instance)) },
                navigationIcon = { BackButton(onBack) },
                actions = {
                    TextButton(onClick = onSave, enabled = !uiState.value.testing && !uiState.value.saving) {
                        if (uiState.value.testing || uiState.value.saving) {
                            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                        } else {
                            saveButtonContent()
                        }
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            AddInstanceSelectableChipRow(
                values = InstanceType.entries,
                selected = selectedType.value,
                onSelectedChange = { selectedType.value = it },
            )
            ArrConfigurationScreenContent(
                type = selectedType.value,
                state = uiState.value,
                onLabelChange = remember(model) { AddInstanceScreenFieldSetter(model, 8) },
                onApiEndpointChange = remember(model) { AddInstanceScreenFieldSetter(model, 5) },
                onApiKeyChange = remember(model) { AddInstanceScreenFieldSetter(model, 6) },
                onNoApiKeyRequiredChange = remember(model) { AddInstanceScreenFieldSetter(model, 7) },
                onHeadersChange = remember(model) { AddInstanceScreenFieldSetter(model, 11) },
                // A request service signs in with its own users: the session of a local, Jellyfin
                // or Plex sign-in is stored with the instance.
                onSeerrAuthTypeChange = remember(model) { AddInstanceScreenFieldSetter(model, 1) },
                onPlexLogin = remember(model) { AddInstanceScreenFieldSetter(model, 2) },
                onPlexSignIn = remember(model) { AddInstanceScreenFieldSetter(model, 4) },
                onNotificationsToggle = remember(model) { AddInstanceScreenModelAction(model, 0) },
                onQuickConnectStart = remember(model) { AddInstanceScreenModelAction(model, 1) },
                onQuickConnectCancel = remember(model) { AddInstanceScreenModelAction(model, 2) },
                onPlexSignInCancel = remember(model) { AddInstanceScreenModelAction(model, 3) },
                onSignOut = remember(model) { AddInstanceScreenModelAction(model, 4) },
                onLogin = AddInstanceScreenLoginCallback(model, if (uiState.value.seerrAuthType == SeerrAuthType.Local) 0 else 1),
                onLocalNetworkToggle = remember(model) { AddInstanceScreenFieldSetter(model, 12) },
                onLocalNetworkUrlChange = remember(model) { AddInstanceScreenFieldSetter(model, 0) },
                onLocalNetworkSsidsChange = remember(model) { AddInstanceScreenFieldSetter(model, 13) },
                onTestLocalConnection = remember(model) { AddInstanceScreenTypeAction(model, selectedType, 0) },
            ).Content()
        }
    }
}
