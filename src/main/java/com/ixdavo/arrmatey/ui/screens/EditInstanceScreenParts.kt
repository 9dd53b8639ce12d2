/*
 * Builds the parts of the instance edit screen: its top bar, its form with the delete
 * confirmation, the effect that leaves once saving succeeds, and a scoped view model store. The
 * bar and the content share a delete-confirmation flag that the caller holds and changes through
 * onDeleteConfirmationChange, and both read the same AddInstanceUiState. Every form edit copies
 * that state with one field changed and hands it to model.updateForm rather than changing it in
 * place. Saving and deleting run as coroutines in the caller's scope.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.ixdavo.arrmatey.arr.viewmodel.EditInstanceViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.confirm_delete_instance
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.edit_instance
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Closes the edit screen once its changes are stored. */
suspend fun CoroutineScope.addInstanceEditEffect(onDone: () -> Unit, uiState: AddInstanceUiState) =
    AddInstanceScreenBackOnSuccess(onDone, mutableStateOf(uiState), 1)(this)

/** The edit screen's bar: back, delete (asks first) and save, which tests the connection before it stores. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun editInstanceTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onBack: () -> Unit,
    scope: CoroutineScope,
    model: EditInstanceViewModel,
    showDeleteConfirmation: Boolean,
    onDeleteConfirmationChange: (Boolean) -> Unit,
    uiState: AddInstanceUiState,
) {
    // The scroll behaviour comes from the caller, so the bar can react to the content's scrolling
    // once the caller connects that behaviour to its scrolling container.
    TopAppBar(
        title = { Text(mokoString(MR.strings.edit_instance)) },
        navigationIcon = { BackButton(onBack) },
        scrollBehavior = scrollBehavior,
        actions = {
            IconButton(onClick = { onDeleteConfirmationChange(!showDeleteConfirmation) }) {
                // This button does not delete anything itself: it flips the shared flag, which
                // makes editInstanceContent show or hide the confirmation dialog.
                Icon(Icons.Default.Delete, contentDescription = mokoString(MR.strings.delete))
            }
            TextButton(onClick = { scope.launch { model.save() } }, enabled = !uiState.testing) {
                // While uiState.testing is true, the save button is disabled and shows a 16 dp
                // spinner instead of its label, so save cannot be tapped again while the flag is
                // set.
                if (uiState.testing) {
                    CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                } else {
                    saveButtonContent()
                }
            }
        },
    )
}

/** The stored instance's form (ArrConfigurationScreen, its buttons EditInstanceButtonAction), and the delete confirmation; a deleted instance leaves the screen through [onDone]. */
@Composable
fun editInstanceContent(
    instance: Instance?,
    model: EditInstanceViewModel,
    showDeleteConfirmation: Boolean,
    onDeleteConfirmationChange: (Boolean) -> Unit,
    uiState: AddInstanceUiState,
    scope: CoroutineScope,
    onDone: () -> Unit,
    innerPadding: PaddingValues,
) {
    // Nothing to edit until the instance is loaded.
    if (instance == null) return
    // The scaffold's padding comes first, so the form stays clear of the bars. The 16 dp padding
    // sits inside the scroll, so it scrolls with the fields.
    Column(
        modifier = Modifier.padding(innerPadding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each field callback casts its argument to the field's type before copying uiState. An
        // API endpoint edit also clears endpointError, so an old endpoint error goes away as soon
        // as the user types. Turning on "no API key required" also blanks the key. The headers
        // callback keeps only InstanceHeader elements. The button callbacks are
        // EditInstanceButtonAction objects told apart by the numbers 0 to 5. They are remembered
        // per model, so the same objects are kept across recompositions. onLogin is rebuilt on
        // each composition, carrying whether the Seerr auth type is Local.
        ArrConfigurationScreen(
            type = instance.type,
            state = uiState,
            onLabelChange = { model.updateForm(uiState.copy(label = it as String)) },
            onApiEndpointChange = { model.updateForm(uiState.copy(apiEndpoint = it as String, endpointError = false)) },
            onApiKeyChange = { model.updateForm(uiState.copy(apiKey = it as String)) },
            onNoApiKeyRequiredChange = { model.updateForm(uiState.copy(noApiKeyRequired = it as Boolean, apiKey = if (it) "" else uiState.apiKey)) },
            onHeadersChange = { model.updateForm(uiState.copy(headers = (it as List<*>).filterIsInstance<InstanceHeader>())) },
            onSeerrAuthTypeChange = { model.setSeerrAuthType(it as SeerrAuthType) },
            onPlexLogin = { model.loginPlex(it as String) },
            onPlexSignIn = { @Suppress("UNCHECKED_CAST") model.startPlexSignIn(it as (String) -> Unit) },
            onNotificationsToggle = remember(model) { EditInstanceButtonAction(model, 5) },
            onQuickConnectStart = remember(model) { EditInstanceButtonAction(model, 1) },
            onQuickConnectCancel = remember(model) { EditInstanceButtonAction(model, 2) },
            onPlexSignInCancel = remember(model) { EditInstanceButtonAction(model, 3) },
            onSignOut = remember(model) { EditInstanceButtonAction(model, 4) },
            onLogin = EditInstanceLoginAction(model, uiState.seerrAuthType == SeerrAuthType.Local),
            onLocalNetworkToggle = { model.updateForm(uiState.copy(localNetworkEnabled = it)) },
            onLocalNetworkUrlChange = { model.updateForm(uiState.copy(localNetworkUrl = it)) },
            onLocalNetworkSsidsChange = { model.updateForm(uiState.copy(localNetworkSsids = it)) },
            onTestLocalConnection = remember(model) { EditInstanceButtonAction(model, 0) },
        )
    }
    // The dialog shows while the caller's flag is set; dismissing, cancelling and confirming all
    // clear it first.
    if (showDeleteConfirmation) {
        // The message is formatted with the instance's label, so the user sees which instance will
        // be removed.
        AlertDialog(
            onDismissRequest = { onDeleteConfirmationChange(false) },
            text = { Text(mokoString(MR.strings.confirm_delete_instance, instance.label)) },
            confirmButton = {
                TextButton(onClick = {
                    onDeleteConfirmationChange(false)
                    scope.launch {
                        // onDone runs only after deleteInstance returns in the same coroutine, so
                        // the screen closes after the deletion has finished; if deleteInstance
                        // throws, onDone is not reached.
                        model.deleteInstance()
                        onDone()
                    }
                }) { Text(mokoString(MR.strings.delete)) }
            },
            dismissButton = { TextButton(onClick = { onDeleteConfirmationChange(false) }) { Text(mokoString(MR.strings.cancel)) } },
        )
    }
}

/**
 * Gives [content] view models of its own, cleared when it leaves the composition, so a screen
 * opened again starts from the stored data rather than from its last visit.
 */
@Composable
fun EntryViewModelStore(content: @Composable () -> Unit) {
    // The owner and its store are remembered, so one store lives for as long as this call stays in
    // the composition. Every view model created under it shares that store.
    val owner = remember { object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() } }
    // Clearing the store clears each view model in it, which cancels their viewModelScope work
    // when the screen leaves.
    DisposableEffect(owner) { onDispose { owner.viewModelStore.clear() } }
    // View model lookups in content that go through LocalViewModelStoreOwner now resolve against
    // this store instead of an outer owner.
    androidx.compose.runtime.CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
}
