/*
 * Shows a modal bottom sheet for one media target, with sheet state remembered so partial
 * expansion is skipped, content built as a remembered composable lambda that captures target, and
 * dismissal sent to onDismissRequest. When neither input changed, Compose skips the body and
 * stores a restart block so this scope can rerun on its own.
 */
package com.ixdavo.arrmatey.ui.components.bazarr;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SliderDefaults$$ExternalSyntheticLambda3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import com.ixdavo.arrmatey.AppKt$$ExternalSyntheticLambda2;
import com.ixdavo.arrmatey.bazarr.state.BazarrMediaTarget;

import kotlin.jvm.functions.Function0;

public abstract class BazarrMediaSubtitlesSheetKt {
    public static final void BazarrMediaSubtitlesSheet(BazarrMediaTarget target, Function0 onDismissRequest, Composer $composer, int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(-1860145633);
        // The target slot gets 4 when target changed and 2 when it did not, so with $changed of 16
        // and bit 0 clear, $dirty is 18, $dirty & 0x13 is 18 and the body is skipped.
        int $dirty = ($composer2.changed(target) ? 4 : 2) | $changed;
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(onDismissRequest, null,
                    ModalBottomSheetKt.rememberModalBottomSheetState(true, null, $composer2, 6, 2), 0.0F, false, null,
                    0L, 0L, 0L, null, null, null,
                    Expect_jvmKt.rememberComposableLambda(916329089,
                    new SliderDefaults$$ExternalSyntheticLambda3(target, (byte) 15), $composer2), $composer2, 6, 3072,
                    8186);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AppKt$$ExternalSyntheticLambda2(target, onDismissRequest, $changed, (byte) 24);
        }
    }
}
