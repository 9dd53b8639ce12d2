/*
 * A press scope whose reset locks a mutex that release or cancel unlocks, which lets
 * tryAwaitRelease suspend until the press ends.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class PressGestureScopeImpl(density: Density) : PressGestureScope, Density by density {
    public var isCanceled: Boolean = false
    public var isReleased: Boolean = false
    public val mutex: Mutex = Mutex(locked = false)

    public fun cancel() {
        isCanceled = true
        // Unlocking a Mutex that is not locked throws, so this check keeps repeated calls
        // harmless.
        if (mutex.isLocked) mutex.unlock()
    }

    public fun release() {
        isReleased = true
        if (mutex.isLocked) mutex.unlock()
    }

    public suspend fun reset() {
        // This suspends while a previous press still holds the lock.
        mutex.lock()
        isReleased = false
        isCanceled = false
    }

    // Waits until release() or cancel() frees the mutex held since reset().
    override suspend fun tryAwaitRelease(): Boolean {
        // withLock {} waits for the unlock and frees the lock at once. The flag check skips the
        // wait when the press has already ended.
        if (!isReleased && !isCanceled) mutex.withLock {}
        // If both flags are set, this returns true.
        return isReleased
    }

    // Like tryAwaitRelease, but a canceled press ends the gesture.
    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) throw GestureCancellationException("The press gesture was canceled.")
    }
}
