/*
 * Asks for confirmation before deleting an audiobook file, showing a delete title, a file warning
 * and confirm/cancel buttons in the shared destructive sheet. A restart group wraps the body. The
 * sheet is composed only when the dirty mask says onConfirm, or onDismiss as reported by the
 * caller, may have changed.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.ixdavo.arrmatey.shared.CommonMainStrings3_androidMainKt;
import com.ixdavo.arrmatey.shared.CommonMainStrings4;
import com.ixdavo.arrmatey.shared.CommonMainStrings4_androidMainKt;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.ui.components.sheets.ArrConfirmationSheetKt;
import com.ixdavo.arrmatey.ui.screens.home.HomeDrawerContentKt$$ExternalSyntheticLambda3;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public abstract class ConfirmDeleteAudiobookDialogKt {
    public static final void ConfirmDeleteAudiobookDialog(Function0 onConfirm, Function0 onDismiss, Composer $composer,
            int $changed) {
        GapComposer gapComposerStartRestartGroup = (GapComposer) $composer;
        gapComposerStartRestartGroup.startRestartGroup(-437732377);
        // Compose change flags: records whether onConfirm changed since the last composition
        int dirty = (gapComposerStartRestartGroup.changedInstance(onConfirm) ? 4 : 2) | $changed;
        // Mask 0x13 keeps the force bit and the two same bits. The body is skippable only when
        // they equal 18, meaning onConfirm compared equal and the caller marked onDismiss as same.
        if (gapComposerStartRestartGroup.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            MR.strings strings = MR.strings.INSTANCE;
            // Under the default mask 1924, the null at position 2 and the trailing null, false,
            // false, null fall back to the sheet's own defaults. All four labels are resolved
            // here.
            ArrConfirmationSheetKt.ArrDestructiveConfirmationSheet(onDismiss, onConfirm, null,
                    MokoKt.mokoString((StringResource) CommonMainStrings4.confirm_delete$delegate.getValue(),
                    gapComposerStartRestartGroup),
                    MokoKt.mokoString((StringResource) CommonMainStrings4.confirm_delete_file$delegate.getValue(),
                    gapComposerStartRestartGroup),
                    MokoKt.mokoString(CommonMainStrings4_androidMainKt.getConfirm(strings), gapComposerStartRestartGroup),
                    MokoKt.mokoString(CommonMainStrings3_androidMainKt.getCancel(strings), gapComposerStartRestartGroup),
                    null, false, false, null, gapComposerStartRestartGroup, 6 | dirty << 3 & 0x70, 0, 1924);
        } else {
            gapComposerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it, and then
        // no restart block is stored.
        RecomposeScopeImpl scopeUpdateScope = gapComposerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new HomeDrawerContentKt$$ExternalSyntheticLambda3(onConfirm, onDismiss, $changed,
                    (byte) 3);
        }
    }
}
