package com.ixdavo.arrmatey.testing

import android.os.Looper
import kotlinx.coroutines.flow.StateFlow
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (the view models' scope) until [done] holds, for at most two minutes (the builds beside it may load the machine). */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 120_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Runs the main looper until the flow's value passes [test], and gives that value. */
fun <T> StateFlow<T>.await(test: (T) -> Boolean): T {
    awaitMain { test(value) }
    return value
}
