/*
 * Builds the Tracearr home screen as a Scaffold whose top bar holds an optional back button and an
 * instance picker, and whose body is handed to TracearrHomeContent. Five flows from the Tracearr
 * view model, the monitoring-instances view model and the preferences store are collected as
 * lifecycle-aware state, so the screen recomposes when any of them emits. Picking an instance
 * calls back into the instances view model, whose new state then reaches both the picker and the
 * content.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.getNavigationManager
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViewModel
import com.ixdavo.arrmatey.ui.components.InstancePicker
import com.ixdavo.arrmatey.ui.components.navigation.MONITORING_TYPES
import org.koin.compose.viewmodel.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The instances view model is requested under the key "monitoring_instances" and built with
 * MONITORING_TYPES, so within one view model store owner this key yields one shared instance, kept
 * apart from other InstancesViewModel instances.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TracearrHomeScreen(
    enabled: Boolean,
    onDetailsClick: (String, String) -> Unit,
    onUserClick: (String) -> Unit,
    onHistoryClick: () -> Unit,
    onUsersClick: () -> Unit,
    onStatisticsClick: () -> Unit,
    onSettingsClick: () -> Unit,
    isFullScreen: Boolean,
    onBackClick: (() -> Unit)?,
    model: TracearrViewModel = koinViewModel(),
    instancesModel: InstancesViewModel = koinViewModel(
        key = "monitoring_instances",
        parameters = { parametersOf(MONITORING_TYPES) },
    ),
    preferencesStore: DefaultPreferencesStore = koinInject(),
) {
    val state by model.state.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    val instancesState by instancesModel.instancesState.collectAsStateWithLifecycle()
    // Until the preference emits, the switcher counts as not hidden, so on first composition the
    // picker can appear whenever instances exist.
    val hideInstanceSwitcher by preferencesStore.hideInstanceSwitcher.collectAsStateWithLifecycle(false)
    val selectedSession by model.selectedSession.collectAsStateWithLifecycle()
    val navigationManager = getNavigationManager()

    // Only status-bar insets reach the content, and the resulting padding goes to
    // TracearrHomeContent by position, so that argument order must match its parameter list.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    if (enabled && onBackClick != null) {
                        // Shown only when the screen is enabled and a back callback was given. The
                        // icon has no content description.
                        IconButton(onClick = onBackClick) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                },
                actions = {
                    val shouldShowInstancePicker =
                        instancesState.instances.isNotEmpty() && ((!hideInstanceSwitcher) || instancesState.instances.size > 1)
                    if (shouldShowInstancePicker) {
                        // The picker shows only when at least one instance exists and either the
                        // switcher is not hidden or more than one instance exists. For example,
                        // one instance with hideInstanceSwitcher true hides it, while two
                        // instances show it regardless. With no selection, the picker's type falls
                        // back to Tracearr.
                        InstancePicker(
                            type = instancesState.selectedInstance?.type ?: InstanceType.Tracearr,
                            selected = instancesState.selectedInstance,
                            instances = instancesState.instances,
                            onSelected = { instancesModel.selectInstance(it.id) },
                        )
                    }
                }
            )
        },
        contentWindowInsets = WindowInsets.statusBars
    ) { padding ->
        TracearrHomeContent(
            onDetailsClick,
            onUserClick,
            onHistoryClick,
            padding,
            model,
            isRefreshing,
            instancesState,
            navigationManager,
            isFullScreen,
            onStatisticsClick,
            onUsersClick,
            onSettingsClick,
            state,
            selectedSession
        )
    }
}
