package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The dispose handle that WebViewScreenEffect returns: it takes the WebView's lifecycle observer
 * off the owner again. Both ids remove the same observer that the effect added.
 */
class WebViewScreenOnDispose(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
    private val state: MutableState<Any?>,
    private val classId: Byte,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}

// The write that WebViewScreenActions' branch 9 hands over: it sets the holder's value.
fun updateUnifiedMediaDetailsState(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}
