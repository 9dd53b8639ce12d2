/*
 * Shows a modal bottom sheet whose content lambda gets both onSelect and onDismiss, and passes
 * onDismiss as the sheet's dismiss request. If the composer's restart scope survives, it registers
 * a block that calls this function again with the same arguments and flags.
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

public abstract class ArtistMonitoringSheetKt {
    public static final void ArtistMonitoringSheet(final Function0 onDismiss, final Function1 onSelect, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        GapComposer startRestartGroup = (GapComposer) composer;
        startRestartGroup.startRestartGroup(904093071);
        // Sets onSelect's change bits to 32 if the instance differs from the last composition, or
        // to 16 if it is the same. The bits for onDismiss come only from the caller's i.
        int i2 = i | (startRestartGroup.changedInstance(onSelect) ? 32 : 16);
        // Example: a changed onSelect sets 32 and not 16, so i2 & 19 cannot equal 18 and the sheet
        // is emitted again. Skipping is possible only when the masked flags are exactly 18.
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // Passing true to rememberModalBottomSheetState skips the partly expanded state, so
            // the sheet opens fully. Tag 1 selects this sheet's branch of the shared content
            // lambda. The book and series sheets use tags 2 and 3.
            ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(onDismiss, null, ModalBottomSheetKt.rememberModalBottomSheetState(true, null, startRestartGroup, 6, 2), 0.0f, false, null, 0L, 0L, 0L, null, null, null, Expect_jvmKt.rememberComposableLambda(1410655341, new SelectionMagnifierKt$$ExternalSyntheticLambda2(onSelect, onDismiss, (byte) 1), startRestartGroup), startRestartGroup, 6, 3072, 8186);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl updateScope = startRestartGroup.endRestartGroup();
        if (updateScope != null) {
            // The restart block keeps the original i rather than i2, so a recomposition recomputes
            // onSelect's bits from scratch.
            updateScope.block = new ScanQrCodeSheetKt$$ExternalSyntheticLambda4(onDismiss, onSelect, i, (byte) 1);
        }
    }
}
