/*
 * ConfirmableButton wraps a Material 3 Button whose body animates between the caller's content and
 * a confirmation prompt, depending on isConfirming. It builds a dirty mask of changed parameters,
 * resolves the enabled default, wraps the content in ConfirmableButtonKt$$ExternalSyntheticLambda2
 * and remaps its flags onto the Button's parameter order.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.SwitchKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public abstract class ConfirmableButtonKt {
    public static final void ConfirmableButton(boolean isConfirming, Function0 onClick, Modifier modifier, ButtonColors colors, boolean enabled, ComposableLambdaImpl content, Composer composer, int changed, int defaults) {
        onClick.getClass();
        GapComposer restartComposer = (GapComposer) composer;
        restartComposer.startRestartGroup(643656739);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(isConfirming) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(colors) ? 2048 : 1024;
        }
        // enabled is the only parameter with a default; when it is omitted its slot is marked
        // static (0x6000) and its value is later set to true.
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bit of all six slots, and 74898 is the value when every
        // parameter is unchanged and nothing forces recomposition.
        if (restartComposer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            restartComposer.startDefaults();
            // On a forced recomposition with valid defaults, the defaults group is skipped and the
            // values resolved earlier are kept.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
            } else if (enabledDefault != 0) {
                enabled = true;
            }
            restartComposer.endDefaults();
            ComposableLambdaImpl buttonContent = Expect_jvmKt.rememberComposableLambda(-1289175021,
                    new ConfirmableButtonKt$$ExternalSyntheticLambda2(isConfirming, content, (byte) 0), restartComposer);
            // Each slot moves to its Button parameter position: onClick from bits 4–6 to bits 1–3,
            // modifier to 4–6, enabled from 13–15 to 7–9 and colors from 10–12 to 13–15. For
            // example, a changed onClick adds 32 here, which becomes 4 in Button's first slot.
            int shiftedDirty = dirty >> 3;
            CardKt.Button(onClick, modifier, enabled, null, colors, null, null, null, buttonContent, restartComposer,
                    shiftedDirty & 0x70 | (shiftedDirty & 0xe | 0x30000000) | dirty >> 6 & 0x380 | dirty << 3 & 0xe000, 488);
        } else {
            restartComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Restart the composable with the same arguments when invalidated.
            scope.block = new SwitchKt$$ExternalSyntheticLambda0(isConfirming, onClick, modifier, colors, enabled, content, changed, defaults,
                    (byte) 1);
        }
    }
}
