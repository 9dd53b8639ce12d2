/*
 * Installs pointer input that detects either a tap or a long press, chosen by classId, and gives
 * the shared dismiss-request state to the gesture callback.
 */
package com.skydoves.flexible.core

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.ixdavo.arrmatey.ui.sheets.AddArtistSheetLambda7
import com.ixdavo.arrmatey.ui.tabs.DiscoverTabLambda9

class DismissSheetPointerHandler(
    @JvmField val currentOnDismissRequest: MutableState<*>,
    @JvmField val classId: Byte,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Only classId 0 listens for taps; any other value, negatives included, falls through to
        // long-press detection.
        when (classId.toInt()) {
            0 -> detectTapGestures(onTap = DiscoverTabLambda9(currentOnDismissRequest, 23))
            else -> detectTapGestures(onLongPress = AddArtistSheetLambda7(currentOnDismissRequest, 12))
        }
    }
}
