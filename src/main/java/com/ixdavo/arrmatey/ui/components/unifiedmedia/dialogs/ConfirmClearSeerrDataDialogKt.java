/*
 * Shows a destructive confirmation sheet for clearing data, wiring onConfirm and onDismiss to its
 * yes and no buttons. A restart group wraps the body, and argument changes are folded into a dirty
 * mask that decides whether the sheet is composed or skipped. A restart lambda then lets Compose
 * rerun this dialog alone.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.ixdavo.arrmatey.shared.CommonMainStrings1;
import com.ixdavo.arrmatey.shared.CommonMainStrings13_androidMainKt;
import com.ixdavo.arrmatey.shared.CommonMainStrings25_androidMainKt;
import com.ixdavo.arrmatey.shared.CommonMainStrings3;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.ui.components.sheets.ArrConfirmationSheetKt;
import com.ixdavo.arrmatey.ui.screens.home.HomeDrawerContentKt$$ExternalSyntheticLambda3;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public abstract class ConfirmClearSeerrDataDialogKt {
    public static final void ConfirmClearSeerrDataDialog(Function0 onConfirm, Function0 onDismiss, Composer $composer,
            int $changed) {
        GapComposer gapComposerStartRestartGroup = (GapComposer) $composer;
        gapComposerStartRestartGroup.startRestartGroup(1808568883);
        // Compose change flags: records whether onConfirm and onDismiss changed since the last composition
        int dirty = (gapComposerStartRestartGroup.changedInstance(onConfirm) ? 4 : 2) | $changed;
        // onDismiss uses the second three-bit slot, bits 3 to 5, so its changed and same markers
        // are 32 and 16.
        dirty |= gapComposerStartRestartGroup.changedInstance(onDismiss) ? 32 : 16;
        // The body may be skipped only when both same markers are set and the low force bit is
        // clear. For example, 2 | 16 masks to 18, while a changed onConfirm gives 4 | 16, which
        // masks to 16, so the body runs.
        if (gapComposerStartRestartGroup.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            MR.strings strings = MR.strings.INSTANCE;
            // The sheet takes onDismiss first, so the flag expression swaps the two slots. With
            // dirty 20 it yields 2 | 32 = 34. The mask 1924 sets bits 2 and 7 to 10, so the null
            // and false placeholders at those positions take the sheet's defaults.
            ArrConfirmationSheetKt.ArrDestructiveConfirmationSheet(onDismiss, onConfirm, null,
                    MokoKt.mokoString((StringResource) CommonMainStrings1.are_you_sure$delegate.getValue(),
                    gapComposerStartRestartGroup),
                    MokoKt.mokoString((StringResource) CommonMainStrings3.clear_data_confirm$delegate.getValue(),
                    gapComposerStartRestartGroup),
                    MokoKt.mokoString(CommonMainStrings25_androidMainKt.getYes(strings), gapComposerStartRestartGroup),
                    MokoKt.mokoString(CommonMainStrings13_androidMainKt.getNo(strings), gapComposerStartRestartGroup),
                    null, false, false, null, gapComposerStartRestartGroup, (dirty >> 3 & 0xE) | (dirty << 3 & 0x70), 0, 1924);
        } else {
            gapComposerStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScope = gapComposerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new HomeDrawerContentKt$$ExternalSyntheticLambda3(onConfirm, onDismiss, $changed,
                    (byte) 1);
        }
    }
}
