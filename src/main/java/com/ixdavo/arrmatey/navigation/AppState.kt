package com.ixdavo.arrmatey.navigation

import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the home shell that navigation and the shell share: the selected tab, the tab shown
 * over the pager (settings, a drawer tab), the drawer and the add-instance sheet.
 */
class AppState {
    val _selectedTab = MutableStateFlow<TabItem?>(null)
    val selectedTab: StateFlow<TabItem?> = _selectedTab.asStateFlow()

    val _overlayTab = MutableStateFlow<TabItem?>(null)
    val overlayTab: StateFlow<TabItem?> = _overlayTab.asStateFlow()

    val _drawerExpanded = MutableStateFlow(false)
    val drawerExpanded: StateFlow<Boolean> = _drawerExpanded.asStateFlow()

    val _drawerGesturesEnabled = MutableStateFlow(true)

    val _addInstanceSheetType = MutableStateFlow<InstanceType?>(null)
    val addInstanceSheetType: StateFlow<InstanceType?> = _addInstanceSheetType.asStateFlow()
}
