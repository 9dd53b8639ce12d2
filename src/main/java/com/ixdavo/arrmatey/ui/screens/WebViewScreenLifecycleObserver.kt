/*
 * Bridges Android lifecycle events to a WebView kept in a MutableState. Resume and pause are
 * passed on so that the page's processing follows the screen. Destroy runs a full teardown and
 * then empties the holder. Both selector values follow identical paths. Other events are ignored,
 * and a null holder turns every action into a no-op.
 */
package com.ixdavo.arrmatey.ui.screens

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Forwards pause/resume to the WebView and tears it down when the owner is destroyed.
class WebViewScreenLifecycleObserver(
    private val state: MutableState<Any?>,
    private val classId: Byte
) : LifecycleEventObserver {
    override fun onStateChanged(lifecycleOwnerParam: LifecycleOwner, event: Lifecycle.Event) {
        when (classId) {
            0.toByte() -> {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        (state.value as WebView?)?.onResume()
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        (state.value as WebView?)?.apply {
                            onPause()
                        }
                    }

                    // The teardown order matters: stop the current load, load a blank page so the
                    // old content is released, clear history and the cache (true also removes disk
                    // files), and only then destroy; the WebView must not be used after destroy.
                    Lifecycle.Event.ON_DESTROY -> {
                        (state.value as WebView?)?.apply {
                            stopLoading()
                            loadUrl("about:blank")
                            clearHistory()
                            clearCache(true)
                            destroy()
                        }
                        // Nulling the holder after destroy means handlers such as the back and
                        // forward actions then see null and skip the destroyed WebView.
                        state.value = null
                    }

                    else -> {}
                }
            }

            else -> {
                // This branch repeats branch 0 event for event, so any change to one must be
                // copied to the other.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        (state.value as WebView?)?.onResume()
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        (state.value as WebView?)?.apply {
                            onPause()
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        (state.value as WebView?)?.apply {
                            stopLoading()
                            loadUrl("about:blank")
                            clearHistory()
                            clearCache(true)
                            destroy()
                        }
                        state.value = null
                    }

                    else -> {}
                }
            }
        }
    }
}
