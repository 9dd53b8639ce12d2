/*
 * Confirms deleting a season by formatting the season number into the sheet title, with yes/no
 * buttons and no message. The season number takes part in change detection, so a new number
 * recomposes the sheet with a new title.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs;

import androidx.compose.material3.TextKt$$ExternalSyntheticLambda4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.ixdavo.arrmatey.shared.CommonMainStrings13_androidMainKt;
import com.ixdavo.arrmatey.shared.CommonMainStrings25_androidMainKt;
import com.ixdavo.arrmatey.shared.CommonMainStrings5;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.ui.components.sheets.ArrConfirmationSheetKt;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public abstract class ConfirmDeleteSeasonDialogKt {
    /**
     * $changed and the composer sit between seasonNumber and the callbacks. The change slots still
     * run seasonNumber, onConfirm, then onDismiss, as the mask's bit 128 shows.
     */
    public static final void ConfirmDeleteSeasonDialog(int seasonNumber, int $changed, Composer $composer,
            Function0 onConfirm, Function0 onDismiss) {
        GapComposer gapComposerStartRestartGroup = (GapComposer) $composer;
        gapComposerStartRestartGroup.startRestartGroup(-1867672716);
        // Compose change flags: records whether seasonNumber and onConfirm changed since the last composition
        int dirty = (gapComposerStartRestartGroup.changed(seasonNumber) ? 4 : 2) | $changed
                | (gapComposerStartRestartGroup.changedInstance(onConfirm) ? 32 : 16);
        // Mask 0x93 keeps the force bit and three same markers. If seasonNumber goes from 2 to 3
        // it sets 4, so 4 | 16 | 128 masks to 144, not 146, and the body runs.
        if (gapComposerStartRestartGroup.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            MR.strings strings = MR.strings.INSTANCE;
            // The title receives the boxed season number as its format argument. onConfirm's flags
            // pass unshifted because it is second both here and in the sheet, and mask 1940
            // defaults the null message.
            ArrConfirmationSheetKt.ArrDestructiveConfirmationSheet(onDismiss, onConfirm, null,
                    MokoKt.mokoString((StringResource) CommonMainStrings5.delete_season$delegate.getValue(),
                    new Object[]{Integer.valueOf(seasonNumber)}, gapComposerStartRestartGroup), null,
                    MokoKt.mokoString(CommonMainStrings25_androidMainKt.getYes(strings), gapComposerStartRestartGroup),
                    MokoKt.mokoString(CommonMainStrings13_androidMainKt.getNo(strings), gapComposerStartRestartGroup),
                    null, false, false, null, gapComposerStartRestartGroup, 6 | dirty & 0x70, 0, 1940);
        } else {
            gapComposerStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScope = gapComposerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new TextKt$$ExternalSyntheticLambda4(seasonNumber, onConfirm, onDismiss, $changed);
        }
    }
}
