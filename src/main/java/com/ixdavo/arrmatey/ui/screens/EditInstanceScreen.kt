/*
 * Builds the edit-instance screen from two flows of the view model: its uiState and the instance
 * being edited. A Scaffold puts the top bar over the content. Both share one scroll behaviour, one
 * coroutine scope and a delete-confirmation flag that only this function holds. A keyed effect
 * reacts each time the edit result changes.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixdavo.arrmatey.arr.viewmodel.EditInstanceViewModel

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * By default the view model comes from koinViewModel, keyed by the instance id string and given
 * the id as a parameter, so each instance id gets its own view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditInstanceScreen(
    instanceId: Long,
    model: EditInstanceViewModel = koinViewModel(key = instanceId.toString()) { parametersOf(instanceId) },
    onBack: () -> Unit,
    onDone: () -> Unit,
) {
    // One scope is handed to both the top bar and the content, so their launched work ends when
    // this composable leaves the composition.
    val scope = rememberCoroutineScope()
    val topBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    // Collection follows the lifecycle, so it stops while the screen is not at least started.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val instance by model.instance.collectAsStateWithLifecycle()

    // The flag lives here, not in the view model, so both children see one value, and either can
    // change it through the shared setter.
    var showDeleteConfirmation by remember { mutableStateOf(false) }

    // The effect restarts only when editResult changes, not on every other change to uiState.
    LaunchedEffect(uiState.editResult) {
        addInstanceEditEffect(
            onDone = onBack,
            uiState = uiState
        )
    }

    // The nested scroll connection lets content scrolling drive the pinned top bar.
    Scaffold(
        modifier = Modifier.nestedScroll(topBarScrollBehavior.nestedScrollConnection),
        topBar = {
            editInstanceTopBar(
                scrollBehavior = topBarScrollBehavior,
                onBack = onBack,
                scope = scope,
                model = model,
                showDeleteConfirmation = showDeleteConfirmation,
                onDeleteConfirmationChange = { showDeleteConfirmation = it },
                uiState = uiState,
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { innerPadding ->
        editInstanceContent(
            instance = instance,
            model = model,
            showDeleteConfirmation = showDeleteConfirmation,
            onDeleteConfirmationChange = { showDeleteConfirmation = it },
            uiState = uiState,
            scope = scope,
            onDone = onDone,
            innerPadding = innerPadding,
        )
    }
}
