/*
 * Acts as a DisposableEffect body: it creates a lifecycle observer over the WebView holder, adds
 * it to the owner's lifecycle, and returns a WebViewScreenOnDispose built with the same owner,
 * observer and holder. The observer must be registered before the handle is returned so that the
 * handle refers to the observer that is live.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

// Registers a lifecycle observer for the WebView and removes it again on dispose.
class WebViewScreenEffect(
    private val owner: LifecycleOwner,
    private val state: MutableState<Any?>,
    private val classId: Byte
) : (DisposableEffectScope) -> Any? {
    override fun invoke(disposableEffectScopeParam: DisposableEffectScope): Any? {
        return when (classId) {
            0.toByte() -> {
                val observer = WebViewScreenLifecycleObserver(state, 0)
                owner.lifecycle.addObserver(observer)
                WebViewScreenOnDispose(owner, observer, state, 0)
            }

            else -> {
                val observer = WebViewScreenLifecycleObserver(state, 1)
                owner.lifecycle.addObserver(observer)
                // The observer and dispose selectors are chosen independently here: 1 for the
                // observer and 6 for the handle.
                WebViewScreenOnDispose(owner, observer, state, 6)
            }
        }
    }
}
