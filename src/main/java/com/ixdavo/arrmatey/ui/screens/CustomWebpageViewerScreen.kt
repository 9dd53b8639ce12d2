/*
 * Shows one stored web page in a WebView that is created once and kept in a state holder. Every
 * action reads the WebView back from that holder. The view model is keyed by the page id, so each
 * page has its own. The WebView's client callbacks write the back and forward flags and the load
 * progress into Compose state, and those drive the bar, the system back handler and the progress
 * bar. A LaunchedEffect loads the stored address with the stored headers once the view exists, and
 * again whenever the address changes. Saving a new address in the edit dialog therefore reloads
 * the page once the view model reports the new value.
 */
package com.ixdavo.arrmatey.ui.screens

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.edit
import com.ixdavo.arrmatey.shared.forward
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.shared.url
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButton
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.utils.openLink
import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import com.ixdavo.arrmatey.webpage.viewmodel.CustomWebpageViewerViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * A custom web page as a tab: the page in a WebView with its stored headers, back and forward
 * through its history, and a menu to reload it, open it in the browser or change its address.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomWebpageViewerScreen(
    webpageId: Long,
    viewModel: CustomWebpageViewerViewModel = koinViewModel(key = "webpage_$webpageId") { parametersOf(webpageId) },
) {
    // The page is null until the view model has it. Until then the title is empty and nothing
    // loads.
    @Suppress("UNCHECKED_CAST")
    val webpage by (viewModel.webpage as kotlinx.coroutines.flow.StateFlow<CustomWebpage?>).collectAsStateWithLifecycle()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the WebView after the factory has made it, and null before. It is typed Any?, so each
    // use casts it back to WebView.
    val webViewState = remember { mutableStateOf<Any?>(null) }
    // Set by the client's callbacks, and compared with == true because the type is Any?.
    val canGoBack = remember { mutableStateOf<Any?>(false) }
    val canGoForward = remember { mutableStateOf<Any?>(false) }
    // Load progress from 0 to 1, written by the chrome client.
    val progress = remember { mutableFloatStateOf(0f) }
    var menuExpanded by remember { mutableStateOf(false) }
    val showEditDialog = remember { mutableStateOf(false) }
    // The edit field's text, filled from the stored address each time the dialog opens.
    val localUrlText = remember { mutableStateOf("") }

    // The WebView follows the screen's lifecycle: paused, resumed and torn down with it.
    DisposableEffect(lifecycleOwner) { WebViewScreenEffect(lifecycleOwner, webViewState, 0).invoke(this) as DisposableEffectResult }
    // Active only while the WebView has history to go back to. Otherwise the system back gesture
    // leaves the screen as usual. It uses the same action as the bar's back button.
    BackHandler(enabled = canGoBack.value == true, onBack = WebViewScreenActions(webViewState, 0))

    // The factory's certificate check captures this holder once, so it reads the latest page's
    // allowSelfSignedCerts rather than the page as it was at creation.
    val currentWebpage = rememberUpdatedState(webpage)
    // The stored page, and each new address given to it, is loaded with the page's headers.
    LaunchedEffect(webpage?.url, webViewState.value) {
        // Nothing loads until both the page and the view exist. Headers become a map, so if two
        // headers share a name, the later one's value is sent.
        val page = webpage ?: return@LaunchedEffect
        (webViewState.value as WebView?)?.loadUrl(page.url, page.headers.associate { it.key to it.value })
    }

    // Back and forward are enabled from the flags the client keeps current.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(webpage?.name.orEmpty(), maxLines = 1) },
                navigationIcon = { NavigationDrawerButton() },
                actions = {
                    IconButton(onClick = WebViewScreenActions(webViewState, 0), enabled = canGoBack.value == true) {
                        // Back goes through the same action as the system back handler.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = mokoString(MR.strings.back))
                    }
                    IconButton(
                        onClick = { (webViewState.value as WebView?)?.goForward() },
                        enabled = canGoForward.value == true,
                    ) {
                        // Forward is only enabled while the WebView reports forward history.
                        Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = mokoString(MR.strings.forward))
                    }
                    Box {
                        // The overflow menu opens from this button and closes on dismiss or on any
                        // item's tap.
                        IconButton(onClick = { menuExpanded = true }, content = BazarrScreenLambda(11) as @Composable () -> Unit)
                        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                            // Reloads whatever the WebView is showing now, which may be a page
                            // reached by links rather than the stored address.
                            DropdownMenuItem(
                                text = BazarrScreenLambda(12) as @Composable () -> Unit,
                                leadingIcon = BazarrScreenLambda(13) as @Composable () -> Unit,
                                onClick = {
                                    menuExpanded = false
                                    (webViewState.value as WebView?)?.reload()
                                },
                            )
                            // Opens the address the WebView is showing, falling back to the stored
                            // one. If both are null, nothing opens.
                            DropdownMenuItem(
                                text = BazarrScreenLambda(4) as @Composable () -> Unit,
                                leadingIcon = BazarrScreenLambda(5) as @Composable () -> Unit,
                                onClick = {
                                    menuExpanded = false
                                    val current = (webViewState.value as WebView?)?.url ?: webpage?.url
                                    current?.let(context::openLink)
                                },
                            )
                            // The field starts from the stored address, not from the address
                            // currently shown.
                            DropdownMenuItem(
                                text = { Text(mokoString(MR.strings.edit)) },
                                onClick = {
                                    menuExpanded = false
                                    localUrlText.value = webpage?.url.orEmpty()
                                    showEditDialog.value = true
                                },
                            )
                        }
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The factory runs once while the view stays in composition, so recomposition never
            // builds a new WebView or loses its history.
            AndroidView(
                factory = { viewContext ->
                    WebView(viewContext).also { view ->
                        view.configure({ currentWebpage.value?.allowSelfSignedCerts == true }, canGoBack, canGoForward) {
                            // Every progress report from the chrome client lands here.
                            progress.floatValue = it
                        }
                        // Publishing the view changes a key of the load effect, which then makes
                        // the first load.
                        webViewState.value = view
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
            // Shown only while a page loads.
            if (progress.floatValue > 0f && progress.floatValue < 1f) {
                // Shown only strictly between 0 and 1. A report of 45 becomes 0.45 and shows,
                // while 0 and 100 hide it.
                LinearProgressIndicator(
                    progress = WebViewScreenProgress(progress, 0),
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                )
            }
        }
    }

    // The edit dialog is shown while its flag is set.
    if (showEditDialog.value) {
        // Cancel and dismiss only close the dialog. The stored address changes only through Save.
        AlertDialog(
            onDismissRequest = { showEditDialog.value = false },
            title = { Text(mokoString(MR.strings.url)) },
            text = { OutlinedTextField(value = localUrlText.value, onValueChange = { localUrlText.value = it }, singleLine = true) },
            confirmButton = {
                // The dialog closes first; the address in the field when pressed is stored.
                TextButton(onClick = {
                    showEditDialog.value = false
                    viewModel.updateUrl(localUrlText.value)
                }) { Text(mokoString(MR.strings.save)) }
            },
            dismissButton = {
                TextButton(onClick = { showEditDialog.value = false }) { Text(mokoString(MR.strings.cancel)) }
            },
        )
    }
}

/**
 * Scripts and storage on, as the services' web interfaces need; a page's certificate error is
 * passed over only when the page allows self-signed certificates.
 */
@SuppressLint("SetJavaScriptEnabled")
private fun WebView.configure(
    allowSelfSignedCerts: () -> Boolean,
    canGoBack: MutableState<Any?>,
    canGoForward: MutableState<Any?>,
    onProgress: (Float) -> Unit,
) {
    // Both settings are set before any load, since the effect loads only after the factory has
    // finished.
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    // Reads both history flags from the view at once, so back and forward never disagree with each
    // other.
    val updateHistory = { view: WebView ->
        canGoBack.value = view.canGoBack()
        canGoForward.value = view.canGoForward()
    }
    webViewClient = object : WebViewClient() {
        // Flags are refreshed at the start of a load, then again at its end.
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            updateHistory(view)
        }

        // The refresh at the end catches history that changed while the page loaded.
        override fun onPageFinished(view: WebView, url: String?) {
            updateHistory(view)
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            // Decided at the moment of the error from the page's current setting. Without that
            // setting the load is cancelled.
            if (allowSelfSignedCerts()) handler.proceed() else handler.cancel()
        }
    }
    webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // The platform reports 0 to 100, so 100 becomes 1f.
            onProgress(newProgress / 100f)
        }
    }
}
