/*
 * Asks for confirmation before removing a file from a service, showing a generic are-you-sure
 * title and a message that embeds the given path, with yes/no buttons on the destructive sheet.
 * path and onConfirm are change-checked here, while onDismiss relies on the caller's $changed.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.ixdavo.arrmatey.AppKt$$ExternalSyntheticLambda7;
import com.ixdavo.arrmatey.shared.CommonMainStrings1;
import com.ixdavo.arrmatey.shared.CommonMainStrings13_androidMainKt;
import com.ixdavo.arrmatey.shared.CommonMainStrings18;
import com.ixdavo.arrmatey.shared.CommonMainStrings25_androidMainKt;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.ui.components.sheets.ArrConfirmationSheetKt;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public abstract class ConfirmDeleteSeerrFileDialogKt {
    public static final void ConfirmDeleteSeerrFileDialog(String path, Function0 onConfirm, Function0 onDismiss,
            Composer $composer, int $changed) {
        GapComposer gapComposerStartRestartGroup = (GapComposer) $composer;
        gapComposerStartRestartGroup.startRestartGroup(-2100821048);
        // Compose change flags: records whether path and onConfirm changed since the last composition
        int dirty = $changed | (gapComposerStartRestartGroup.changed(path) ? 4 : 2)
                | (gapComposerStartRestartGroup.changedInstance(onConfirm) ? 32 : 16);
        // changed(path) compares with the previous value by equality, so an equal new string still
        // counts as same. Skipping needs 146: same markers for path, onConfirm and, from the
        // caller, onDismiss.
        if (gapComposerStartRestartGroup.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            MR.strings strings = MR.strings.INSTANCE;
            // path is the message's only format argument. The flag expression keeps onConfirm's
            // slot as is and fixes onDismiss at 6.
            ArrConfirmationSheetKt.ArrDestructiveConfirmationSheet(onDismiss, onConfirm, null,
                    MokoKt.mokoString((StringResource) CommonMainStrings1.are_you_sure$delegate.getValue(),
                    gapComposerStartRestartGroup),
                    MokoKt.mokoString((StringResource) CommonMainStrings18.remove_from_service_confirm$delegate.getValue(),
                    new Object[]{path}, gapComposerStartRestartGroup),
                    MokoKt.mokoString(CommonMainStrings25_androidMainKt.getYes(strings), gapComposerStartRestartGroup),
                    MokoKt.mokoString(CommonMainStrings13_androidMainKt.getNo(strings), gapComposerStartRestartGroup),
                    null, false, false, null, gapComposerStartRestartGroup, 6 | dirty & 0x70, 0, 1924);
        } else {
            gapComposerStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScope = gapComposerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart lambda receives path, both callbacks and $changed, and selector byte 23
            // distinguishes it within that shared lambda class.
            scopeUpdateScope.block = new AppKt$$ExternalSyntheticLambda7(path, onConfirm, onDismiss, $changed, (byte) 23);
        }
    }
}
