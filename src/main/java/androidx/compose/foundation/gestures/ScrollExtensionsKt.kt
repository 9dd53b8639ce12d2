/*
 * Returns the Choreographer of the calling thread, which must have a Looper.
 */
package androidx.compose.foundation.gestures

import android.view.Choreographer
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.text.Charsets

internal fun chooserInstance(): Choreographer = Choreographer.getInstance()
