/*
 * Builds the app root, which shows onboarding or home based on a stored first-launch flag and can
 * lay a release-notes sheet over either. A one-time effect first runs the local network permission
 * check, then opens the sheet if the store says notes are due. Callbacks write completion back to
 * the store in coroutines, and the updated flows redraw the UI.
 */
package com.ixdavo.arrmatey

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.permissions.rememberLocalNetworkPermissionHandler
import com.ixdavo.arrmatey.ui.screens.HomeScreen
import com.ixdavo.arrmatey.ui.screens.onboarding.OnboardingScreen
import com.ixdavo.arrmatey.ui.theme.ArrMateyTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

@Composable
fun App(wsc: WindowSizeClass, store: DefaultPreferencesStore = koinInject()) {
    // Starts as null until the store emits, so neither screen is drawn while loading.
    val isFirstLaunch by store.isFirstLaunch.collectAsStateWithLifecycle(null)
    val shouldShowReleaseNotes by store.shouldShowReleaseNotes.collectAsStateWithLifecycle(false)
    val scope = rememberCoroutineScope()

    val localNetworkController = rememberLocalNetworkPermissionHandler()

    val showReleaseNotesSheet = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        localNetworkController.handlePermissionCheck()

        // Reads the store directly, because the collected state above still holds its initial
        // false here.
        if (store.shouldShowReleaseNotes.first()) {
            showReleaseNotesSheet.value = true
        }
    }

    ArrMateyTheme {
        // When the reflected DEBUG flag is true, the target is null and neither branch renders.
        AnimatedContent(if (isDebug()) null else isFirstLaunch) { firstLaunch ->
            if (firstLaunch == true) {
                OnboardingScreen({
                    scope.launch {
                        store.setFirstLaunchCompleted()
                    }
                })
            } else if (firstLaunch == false) {
                HomeScreen(wsc)
            }
        }

        // The local flag lets dismissal hide the sheet at once, before the store write reaches the
        // flow.
        if (shouldShowReleaseNotes && showReleaseNotesSheet.value) {
            ReleaseNotesSheet {
                showReleaseNotesSheet.value = false
                scope.launch {
                    store.setSeenLatestReleaseNotes()
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReleaseNotesSheet(onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
    }
}

// Reads a static DEBUG flag reflectively; false when it cannot be read.
fun isDebug(): Boolean =
    runCatching {
        Class.forName("com.ixdavo.arrmatey.AppKt").getField("DEBUG").getBoolean(null)
    }.getOrDefault(false)
