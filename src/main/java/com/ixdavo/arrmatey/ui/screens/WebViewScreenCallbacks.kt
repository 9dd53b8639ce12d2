/*
 * Supplies one-argument callbacks that spread the incoming value over two MutableState holders,
 * chosen by the byte given at construction. Some branches read navigation flags from a WebView.
 * Others store a payload and reset a companion boolean. One treats both holders as stored actions
 * and runs one of them. What type the argument must have depends on the branch, and a mismatch
 * throws ClassCastException.
 */
package com.ixdavo.arrmatey.ui.screens

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.`LayoutNode$$ExternalSyntheticLambda3`
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrIndexersViewModelCompareBy

// Single-argument callbacks that write into two state holders; classId selects the callback.
class WebViewScreenCallbacks(
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val classId: Byte
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            // Refreshes back and forward availability from the WebView passed in, so controls
            // bound to the two holders match its history; branch 2 is identical.
            0.toByte() -> {
                val webView = p1 as WebView
                first.value = webView.canGoBack()
                second.value = webView.canGoForward()
            }
            1.toByte() -> {
                // Here the holders carry functions rather than data: true runs the one in first
                // and false runs the one in second; a null holder makes the cast throw.
                if (p1 as Boolean) {
                    @Suppress("UNCHECKED_CAST")
                    (first.value as () -> Unit).invoke()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (second.value as () -> Unit).invoke()
                }
            }
            2.toByte() -> {
                val webView = p1 as WebView
                first.value = webView.canGoBack()
                second.value = webView.canGoForward()
            }

            3.toByte() -> {
                val categories = p1 as List<*>
                // Branches 3 to 5 clear the flag in first and store the payload in second, the
                // opposite layout from branch 6 onward.
                first.value = false
                second.value = categories
            }

            4.toByte() -> {
                val eventScope = p1 as String
                first.value = false
                second.value = eventScope
            }

            5.toByte() -> {
                val imdbId = p1 as String
                first.value = false
                second.value = imdbId
            }

            6.toByte() -> {
                first.value = p1 as String?
                second.value = false
            }

            7.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                val drives = p1 as List<String>
                // sortedWith returns a new list, so the caller's list is left unchanged and only
                // the sorted copy is stored.
                first.value = drives.sortedWith(
                    ProwlarrIndexersViewModelCompareBy(
                        `LayoutNode$$ExternalSyntheticLambda3`(10.toByte()), 1.toByte()
                    )
                )
                second.value = false
            }

            else -> {
                // Every selector outside 0 to 7 lands here, storing a possibly null string in
                // first and clearing the flag in second.
                val rootFolder = p1 as String?
                first.value = rootFolder
                second.value = false
            }
        }
    }
}
