/*
 * Shows a modal bottom sheet whose content lambda captures the health notices list, and passes the
 * caller's onDismiss to the sheet. Only the list is compared when deciding whether to skip, and
 * the restart block re-runs the function with the original flags.
 */
package com.ixdavo.arrmatey.ui.sheets;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import com.ixdavo.arrmatey.ui.screens.BazarrScreenKt$$ExternalSyntheticLambda29;

import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class HealthNoticesSheetKt {
    public static final void HealthNoticesSheet(List healthNotices, Function0 onDismiss, Composer $composer,
            int $changed) {
        healthNotices.getClass();
        onDismiss.getClass();
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(196033966);
        // healthNotices gets 4 if changed or 2 if same in bits 1-3; onDismiss's slot (bits 4-6)
        // comes only from $changed.
        int $dirty = ($composer2.changed(healthNotices) ? 4 : 2) | $changed;
        // 0x13 takes bit 0 and the low bit of both slots, and 18 (0x12) is both low bits set with
        // bit 0 clear. A changed list clears bit 1, so the body is asked to run.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(onDismiss, null,
                    ModalBottomSheetKt.rememberModalBottomSheetState(true, null, $composer2, 6, 2), 0.0F, false, null,
                    0L, 0L, 0L, null, null, null,
                    Expect_jvmKt.rememberComposableLambda(-1290773616,
                    new AddSeriesSheetKt$$ExternalSyntheticLambda24(healthNotices, (byte) 10), $composer2), $composer2,
                    6, 3072, 8186);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new BazarrScreenKt$$ExternalSyntheticLambda29(healthNotices, onDismiss, $changed,
                    (byte) 1);
        }
    }
}
