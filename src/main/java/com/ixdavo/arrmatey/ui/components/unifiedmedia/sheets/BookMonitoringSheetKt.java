/*
 * Shows a modal bottom sheet that gives onSelect and onDismiss to its content and uses onDismiss
 * as the dismiss request. It follows the same skip-or-emit and restart steps as the artist and
 * series sheets and differs only in its group keys and tag 2.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.sheets;

import androidx.compose.foundation.text.selection.SelectionMagnifierKt$$ExternalSyntheticLambda2;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import com.ixdavo.arrmatey.ui.screens.settings.ScanQrCodeSheetKt$$ExternalSyntheticLambda4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BookMonitoringSheetKt {
    public static final void BookMonitoringSheet(final Function0 onDismiss, final Function1 onSelect, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        GapComposer startRestartGroup = (GapComposer) composer;
        startRestartGroup.startRestartGroup(433070927);
        // Adds 32 when onSelect is a different instance from last time and 16 when it is not.
        // onDismiss keeps whatever bits the caller put in i.
        int i2 = i | (startRestartGroup.changedInstance(onSelect) ? 32 : 16);
        // The body is skipped only when i2 & 19 equals 18. A changed onSelect clears the 16 bit
        // and so forces the sheet to be emitted.
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // The sheet opens fully expanded because partial expansion is skipped. Content tag 2
            // picks this sheet's branch of the content lambda shared with the other two monitoring
            // sheets.
            ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(onDismiss, null, ModalBottomSheetKt.rememberModalBottomSheetState(true, null, startRestartGroup, 6, 2), 0.0f, false, null, 0L, 0L, 0L, null, null, null, Expect_jvmKt.rememberComposableLambda(2015611181, new SelectionMagnifierKt$$ExternalSyntheticLambda2(onSelect, onDismiss, (byte) 2), startRestartGroup), startRestartGroup, 6, 3072, 8186);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl updateScope = startRestartGroup.endRestartGroup();
        if (updateScope != null) {
            // Re-invokes with the caller's original flags i, so the change bits are worked out
            // again on each restart.
            updateScope.block = new ScanQrCodeSheetKt$$ExternalSyntheticLambda4(onDismiss, onSelect, i, (byte) 2);
        }
    }
}
