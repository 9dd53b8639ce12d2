/*
 * Packs two jobs into one function object picked by classId: filling a LazyColumn with queue rows,
 * or building an Android WebView for a CustomWebpage or a plain URL string. The seven-argument
 * constructor fixes classId at 0 and stores the view model as source. The eight-argument one takes
 * the source and classId explicitly for the web variants. The web branches take a Context, push
 * load progress and page titles into the given state holders, and both store and return the new
 * WebView; the list branch returns Unit.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueBundle
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadQueueViewModel
import com.ixdavo.arrmatey.ui.components.downloads.DownloadQueueItemView
import com.ixdavo.arrmatey.webpage.model.CustomWebpage

/**
 * Fields are star-projected so one class serves both uses; each branch casts them to the types it
 * needs, and a mismatch throws ClassCastException only when invoke runs.
 */
@Suppress("UNCHECKED_CAST")
class DownloadsTabWebLambda private constructor(
    private val classId: Int,
    private val queueState: MutableState<*>,
    private val source: Any?,
    private val loadingState: State<*>,
    private val progressState: State<*>,
    private val titleState: State<*>,
    private val errorState: MutableState<*>,
    private val webViewState: State<*>,
) : (Any?) -> Any? {

    /**
     * List form: the model becomes source, so invoke must then receive a LazyListScope.
     */
    constructor(
        queueState: MutableState<*>,
        model: DownloadQueueViewModel,
        loadingState: State<*>,
        progressState: State<*>,
        titleState: State<*>,
        errorState: MutableState<*>,
        webViewState: State<*>,
    ) : this(0, queueState, model, loadingState, progressState, titleState, errorState, webViewState)

    /**
     * Web form: source must be a CustomWebpage when classId is 1 and a URL String otherwise;
     * progressState must be a MutableFloatState because the chrome client writes floatValue.
     */
    constructor(
        source: Any?,
        queueState: MutableState<*>,
        errorState: MutableState<*>,
        loadingState: MutableState<*>,
        progressState: MutableFloatState,
        titleState: MutableState<*>,
        webViewState: MutableState<*>,
        classId: Int,
    ) : this(classId, queueState, source, loadingState, progressState, titleState, errorState, webViewState)

    // classId 0 fills the queue list, 1 builds a custom webpage view, others a plain URL view
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val model = source as DownloadQueueViewModel
                val scope = p1 as LazyListScope
                val queueItems = (queueState.value as DownloadQueueBundle).queueItems
                // Keying by item.id keeps each row's state across reorders and removals; ids must
                // be unique within queueItems, or LazyColumn throws on the duplicate key.
                scope.items(queueItems, key = { item -> item.id }) { item ->
                    DownloadQueueItemView(
                        item = item,
                        animateProgress = true,
                        onClick = { model.openQueueDetail(item = item) },
                    )
                }
                // The function type promises Any?, and the list caller ignores this value.
                return Unit
            }
            1 -> {
                val webpage = source as CustomWebpage
                val progress = progressState as MutableFloatState
                val title = titleState as MutableState<String?>
                val webViewHolder = webViewState as MutableState<WebView?>
                val context = p1 as Context
                // Each invocation builds a new WebView bound to the given Context.
                val webView = WebView(context)
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        super.onReceivedError(view, request, error)
                    }
                }

                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        // WebView reports progress from 0 to 100, scaled here to 0..1, so 45
                        // becomes 0.45f.
                        progress.floatValue = (newProgress / 100f)
                    }

                    override fun onReceivedTitle(
                        view: WebView?,
                        title: String?,
                    ) {
                        // Writes through the class field rather than the local title cast, because
                        // the title parameter shadows that local inside this method.
                        this@DownloadsTabWebLambda.titleState.let { title(it, titleValue = title) }
                    }

                    private fun title(state: State<*>, titleValue: String?) {
                        (state as MutableState<String?>).value = titleValue
                    }
                }

                // Turns on JavaScript and DOM storage, fits wide pages to the screen through
                // overview mode with a wide viewport, and allows pinch zoom while hiding the
                // on-screen zoom buttons.
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.settings.loadWithOverviewMode = true
                webView.settings.useWideViewPort = true
                webView.settings.setSupportZoom(true)
                webView.settings.builtInZoomControls = true
                webView.settings.displayZoomControls = false
                // Header entries become a map keyed by name; if two share a key, associate keeps
                // the last one.
                val headers = webpage.headers.associate { item -> item.key to item.value }
                webView.loadUrl(webpage.url, headers)
                // Storing the view in the holder as well as returning it lets anyone holding
                // webViewState reach the live view.
                webViewHolder.value = webView
                return webView
            }
            else -> {
                // Same setup as the custom webpage branch, except source is the bare URL and the
                // page loads without extra headers.
                val url = source as String
                val progress = progressState as MutableFloatState
                val title = titleState as MutableState<String?>
                val webViewHolder = webViewState as MutableState<WebView?>
                val context = p1 as Context
                val webView = WebView(context)
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        super.onReceivedError(view, request, error)
                    }
                }

                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        // Same 0..100 to 0..1 scaling as the custom webpage branch.
                        progress.floatValue = (newProgress / 100f)
                    }

                    override fun onReceivedTitle(
                        view: WebView?,
                        title: String?,
                    ) {
                        // Again goes through the field, since the title parameter shadows the
                        // local title here too.
                        this@DownloadsTabWebLambda.titleState.let { title(it, titleValue = title) }
                    }

                    private fun title(state: State<*>, titleValue: String?) {
                        (state as MutableState<String?>).value = titleValue
                    }
                }

                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.settings.loadWithOverviewMode = true
                webView.settings.useWideViewPort = true
                webView.settings.setSupportZoom(true)
                webView.settings.builtInZoomControls = true
                webView.settings.displayZoomControls = false
                webView.loadUrl(url)
                webViewHolder.value = webView
                return webView
            }
        }
    }
}
