/*
 * Shows a modal bottom sheet whose content lambda gets onSelect and onDismiss, and uses onDismiss
 * as the dismiss request. It uses the same skip test and restart registration as the artist and
 * book sheets, with its own group keys and content tag 3.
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

public abstract class SeriesMonitoringSheetKt {
    public static final void SeriesMonitoringSheet(final Function0 onDismiss, final Function1 onSelect, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        GapComposer startRestartGroup = (GapComposer) composer;
        startRestartGroup.startRestartGroup(-1097672817);
        // A different onSelect instance adds 32 and an unchanged one adds 16. The bits for
        // onDismiss come from the caller's i alone.
        int i2 = i | (startRestartGroup.changedInstance(onSelect) ? 32 : 16);
        // Example: when i2 & 19 is 18 the group can be skipped. A changed onSelect leaves the 16
        // bit clear, so the sheet content is emitted again.
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // Passing true makes the sheet skip its partly expanded position. Tag 3 routes the
            // shared content lambda to this sheet's branch.
            ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(onDismiss, null, ModalBottomSheetKt.rememberModalBottomSheetState(true, null, startRestartGroup, 6, 2), 0.0f, false, null, 0L, 0L, 0L, null, null, null, Expect_jvmKt.rememberComposableLambda(-591110547, new SelectionMagnifierKt$$ExternalSyntheticLambda2(onSelect, onDismiss, (byte) 3), startRestartGroup), startRestartGroup, 6, 3072, 8186);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl updateScope = startRestartGroup.endRestartGroup();
        if (updateScope != null) {
            // The stored restart block carries the unmodified i, so onSelect's change bits are
            // worked out afresh on each replay.
            updateScope.block = new ScanQrCodeSheetKt$$ExternalSyntheticLambda4(onDismiss, onSelect, i, (byte) 3);
        }
    }
}
