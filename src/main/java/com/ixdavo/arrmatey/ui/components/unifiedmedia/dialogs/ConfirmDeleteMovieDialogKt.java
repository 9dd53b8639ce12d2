/*
 * Asks the user to confirm deleting a movie and its file. It reuses the delete title and file
 * warning with confirm/cancel buttons on the shared destructive sheet. The dialog keeps no state
 * of its own and reports each choice only through onConfirm or onDismiss.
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

public abstract class ConfirmDeleteMovieDialogKt {
    public static final void ConfirmDeleteMovieDialog(Function0 onConfirm, Function0 onDismiss, Composer $composer,
            int $changed) {
        GapComposer gapComposerStartRestartGroup = (GapComposer) $composer;
        // The group key -380721017 identifies this function's restart group and is distinct from
        // the keys used by the sibling dialogs.
        gapComposerStartRestartGroup.startRestartGroup(-380721017);
        // Compose change flags: records whether onConfirm changed since the last composition
        int dirty = (gapComposerStartRestartGroup.changedInstance(onConfirm) ? 4 : 2) | $changed;
        // For example, onConfirm unchanged gives 2; with a caller's 16 for onDismiss, dirty masks
        // to 18 and Compose may skip. A changed onConfirm yields 4 and the body runs.
        if (gapComposerStartRestartGroup.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            MR.strings strings = MR.strings.INSTANCE;
            // The same 1924 default mask applies as in the audiobook dialog, so only the explicit
            // strings and callbacks override the sheet's defaults.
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
        RecomposeScopeImpl scopeUpdateScope = gapComposerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart lambda captures onConfirm, onDismiss and the original $changed rather
            // than dirty, with selector byte 5.
            scopeUpdateScope.block = new HomeDrawerContentKt$$ExternalSyntheticLambda3(onConfirm, onDismiss, $changed,
                    (byte) 5);
        }
    }
}
