package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composable

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState

/**
 * Holds the screen's type, state and every callback, so ArrConfigurationScreen can be drawn from a
 * single Content call with no arguments.
 */
internal class ArrConfigurationScreenContent(
    private val type: InstanceType,
    private val state: AddInstanceUiState,
    private val onPickCertificate: (Any?) -> Unit,
    private val onValueChange: (Any?) -> Unit,
    private val onQuickConnectValueChange: (Any?) -> Unit,
    private val onQuickConnectErrorDismissed: (Any?) -> Unit,
    private val onQuickConnectStart: (Any?) -> Unit,
    private val onQuickConnectCancel: (Any?) -> Unit,
    private val onChangeQuickConnectTab: (Any?) -> Unit,
    private val onBasicAuthAddClick: (Any?) -> Unit,
    private val onBasicAuthDismiss: (Any?) -> Unit,
    private val onBasicAuthContinueClick: (Any?) -> Unit,
    private val onHeaderUpdate: () -> Unit,
    private val onHeaderHelpClick: () -> Unit,
    private val onTesLocalConnectionClicked: (Any?) -> Unit,
    private val onPickerChosen: (Any?, Any?) -> Unit,
    private val onPickerReset: (Any?) -> Unit,
    private val onLocalIpTestLabelClicked: (Any?, Any?) -> Unit,
    private val onPickerValueChange: () -> Unit,
    private val onEasyModePickerNextClicked: () -> Unit,
    private val onEasyModePickerDeleteClicked: (Any?) -> Unit,
    private val onEasyModeShowTabsChanged: (Any?) -> Unit,
    private val onSelectAllCloseTabsClicked: () -> Unit,
    private val onSelectAllOpenTabsClicked: () -> Unit,
) {
    @Composable
    fun Content() {
        // Every value is forwarded one to one under the same name. A parameter added to
        // ArrConfigurationScreen only reaches callers of this class once a matching field is added
        // here.
        ArrConfigurationScreen(
            type = type,
            state = state,
            onPickCertificate = onPickCertificate,
            onValueChange = onValueChange,
            onQuickConnectValueChange = onQuickConnectValueChange,
            onQuickConnectErrorDismissed = onQuickConnectErrorDismissed,
            onQuickConnectStart = onQuickConnectStart,
            onQuickConnectCancel = onQuickConnectCancel,
            onChangeQuickConnectTab = onChangeQuickConnectTab,
            onBasicAuthAddClick = onBasicAuthAddClick,
            onBasicAuthDismiss = onBasicAuthDismiss,
            onBasicAuthContinueClick = onBasicAuthContinueClick,
            onHeaderUpdate = onHeaderUpdate,
            onHeaderHelpClick = onHeaderHelpClick,
            onTesLocalConnectionClicked = onTesLocalConnectionClicked,
            onPickerChosen = onPickerChosen,
            onPickerReset = onPickerReset,
            onLocalIpTestLabelClicked = onLocalIpTestLabelClicked,
            onPickerValueChange = onPickerValueChange,
            onEasyModePickerNextClicked = onEasyModePickerNextClicked,
            onEasyModePickerDeleteClicked = onEasyModePickerDeleteClicked,
            onEasyModeShowTabsChanged = onEasyModeShowTabsChanged,
            onSelectAllCloseTabsClicked = onSelectAllCloseTabsClicked,
            onSelectAllOpenTabsClicked = onSelectAllOpenTabsClicked,
        )
    }
}
