/*
 * Shows a developer settings page backed by the preferences store and the app's log. The HTTP log
 * level is read as a flow from the store, and a pick is written straight back to it. The log is
 * read once off the main thread when the screen opens, then its box is kept scrolled to the end.
 * Sharing reads the log again at tap time, so the shared text can hold lines added since the
 * screen opened.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.logging.LoggerLevel
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.utils.readScrollLogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject

/**
 * The settings route's developer page: the HTTP log level, the introduction again, and the app's log
 * (the last part of arrmatey.log, selectable, scrolled to its end) with a button that shares it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DevSettingsScreen(
    modifier: Modifier = Modifier,
    onShowIntroduction: () -> Unit,
    onBack: () -> Unit,
    store: DefaultPreferencesStore = koinInject(),
) {
    val context = LocalContext.current
    // Null until the store emits, so the picker starts with no level chosen.
    val loggerLevel by store.httpLogLevel.collectAsStateWithLifecycle(null)
    val logScrollState = rememberScrollState()
    var logs by remember { mutableStateOf("") }
    // Keyed on Unit, so the log is read once each time the screen enters composition.
    LaunchedEffect(Unit) {
        // The file is read on the IO dispatcher. The result is assigned back on the effect's own
        // context.
        logs = withContext(Dispatchers.IO) { readScrollLogs() }
        // The new text's end is known once it is laid out.
        snapshotFlow { logScrollState.maxValue }.collect { logScrollState.scrollTo(it) }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(title = { Text(stringResource(R.string.developer_settings)) }, navigationIcon = { BackButton(onBack) })
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Every LoggerLevel is offered. A pick goes straight to the store and comes back
            // through the collected flow.
            DropdownPicker(
                LoggerLevel.entries,
                loggerLevel,
                store::setHttpLogLevel,
                Modifier.fillMaxWidth(),
                emptyContent = { Text(stringResource(R.string.http_logging_level)) },
            )
            // The screen only calls the given callback and does not show the introduction itself.
            OutlinedButton(onShowIntroduction, Modifier.fillMaxWidth(), content = launchOnboardingButtonContent)
            // A fixed 250.dp box with its own scroll state, nested inside the page's scrolling
            // column.
            Box(
                Modifier.fillMaxWidth().height(250.dp).clip(MaterialTheme.shapes.large)
                    .background(MaterialTheme.colorScheme.surfaceContainerHighest)
            ) {
                // Makes the log text selectable so it can be copied.
                SelectionContainer {
                    Text(logs, Modifier.verticalScroll(logScrollState).padding(8.dp), style = MaterialTheme.typography.bodySmall)
                }
            }
            // Sharing needs the screen's context to start the chooser.
            Button({ context.shareLogs() }, Modifier.fillMaxWidth(), content = shareLogsButtonContent)
        }
    }
}

/**
 * Builds a plain-text send intent from a fresh read of the log.
 */
private fun Context.shareLogs() {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, readScrollLogs())
    // The chooser is started with FLAG_ACTIVITY_NEW_TASK, so it can start from any Context, not
    // only an Activity.
    startActivity(Intent.createChooser(send, getString(R.string.share_logs)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
