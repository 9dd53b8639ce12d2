/*
 * Asks for confirmation before deleting an album through the shared destructive sheet, with a
 * title and yes/no buttons but no message. Only onConfirm is compared here, so onDismiss's change
 * state comes solely from the caller's $changed.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.ixdavo.arrmatey.shared.CommonMainStrings13_androidMainKt;
import com.ixdavo.arrmatey.shared.CommonMainStrings25_androidMainKt;
import com.ixdavo.arrmatey.shared.CommonMainStrings5;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.ui.components.sheets.ArrConfirmationSheetKt;
import com.ixdavo.arrmatey.ui.screens.home.HomeDrawerContentKt$$ExternalSyntheticLambda3;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public abstract class ConfirmDeleteAlbumDialogKt {
    public static final void ConfirmDeleteAlbumDialog(Function0 onConfirm, Function0 onDismiss, Composer $composer,
            int $changed) {
        GapComposer gapComposerStartRestartGroup = (GapComposer) $composer;
        gapComposerStartRestartGroup.startRestartGroup(-759896345);
        // Compose change flags: records whether onConfirm changed since the last composition
        int dirty = (gapComposerStartRestartGroup.changedInstance(onConfirm) ? 4 : 2) | $changed;
        // Bit 16 is never set by this function, so skipping needs the caller to report onDismiss
        // as same. onConfirm same plus a caller's 16 masks to 18, while a caller passing 0 leaves
        // 2 and the body runs.
        if (gapComposerStartRestartGroup.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            MR.strings strings = MR.strings.INSTANCE;
            // The flags give onDismiss the constant 6 and shift onConfirm's bits into the second
            // slot. Mask 1940 is 1924 plus 16, which also defaults the null message at position 4.
            ArrConfirmationSheetKt.ArrDestructiveConfirmationSheet(onDismiss, onConfirm, null,
                    MokoKt.mokoString((StringResource) CommonMainStrings5.delete_album$delegate.getValue(),
                    gapComposerStartRestartGroup), null,
                    MokoKt.mokoString(CommonMainStrings25_androidMainKt.getYes(strings), gapComposerStartRestartGroup),
                    MokoKt.mokoString(CommonMainStrings13_androidMainKt.getNo(strings), gapComposerStartRestartGroup),
                    null, false, false, null, gapComposerStartRestartGroup, 6 | dirty << 3 & 0x70, 0, 1940);
        } else {
            gapComposerStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScope = gapComposerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart lambda holds both callbacks and the original $changed. Byte 2 keeps this
            // use apart from the siblings' 1, 3, 4 and 5.
            scopeUpdateScope.block = new HomeDrawerContentKt$$ExternalSyntheticLambda3(onConfirm, onDismiss, $changed,
                    (byte) 2);
        }
    }
}
