/*
 * Asks whether to move files at a given path, using a plain confirmation sheet. Its two buttons
 * are remembered composable lambdas wrapping onConfirm and onDismiss, and onCancel goes to the
 * sheet's first parameter. path, onConfirm and onDismiss are change-checked, while onCancel's
 * state comes only from $changed.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs;

import androidx.compose.foundation.ClickableKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import com.ixdavo.arrmatey.shared.CommonMainStrings12;
import com.ixdavo.arrmatey.ui.components.sheets.ArrConfirmationSheetKt;
import com.ixdavo.arrmatey.ui.screens.RequestsScreenKt$$ExternalSyntheticLambda7;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public abstract class ConfirmMoveFilesDialogKt {
    public static final void ConfirmMoveFilesDialog(String path, Function0 onConfirm, Function0 onDismiss,
            Function0 onCancel, Composer $composer, int $changed) {
        GapComposer gapComposerStartRestartGroup = (GapComposer) $composer;
        gapComposerStartRestartGroup.startRestartGroup(1181363856);
        // Compose change flags: records whether path, onConfirm and onDismiss changed since the last composition
        int dirty = $changed | (gapComposerStartRestartGroup.changed(path) ? 4 : 2)
                | (gapComposerStartRestartGroup.changedInstance(onConfirm) ? 32 : 16)
                | (gapComposerStartRestartGroup.changedInstance(onDismiss) ? 256 : 128);
        // 0x493 keeps the force bit and four same markers. 1170 is 2 | 16 | 128 | 1024, so
        // skipping also needs the caller to flag onCancel as same in bits 9 to 11.
        if (gapComposerStartRestartGroup.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // A null path is replaced by an empty string before formatting, so the message never
            // gets a null argument.
            String message = MokoKt.mokoString(
                    (StringResource) CommonMainStrings12.move_files_confirm$delegate.getValue(),
                    new Object[]{path == null ? "" : path}, gapComposerStartRestartGroup);
            // rememberComposableLambda keeps each button lambda as one object across
            // recompositions under its key. Flags 1572918, which is 0x180036, set the 0b110
            // pattern in slots 0, 1 and 6. The value 428 marks the nulls at positions 2, 3, 5 and
            // 7 as defaults.
            ArrConfirmationSheetKt.ArrConfirmationSheet(onCancel,
                    Expect_jvmKt.rememberComposableLambda(-964662193,
                    new ClickableKt$$ExternalSyntheticLambda2(onConfirm, (byte) 3), gapComposerStartRestartGroup),
                    null, null, message, null,
                    Expect_jvmKt.rememberComposableLambda(-854844396,
                    new ClickableKt$$ExternalSyntheticLambda2(onDismiss, (byte) 4), gapComposerStartRestartGroup),
                    null, gapComposerStartRestartGroup, 1572918, 428);
        } else {
            gapComposerStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScope = gapComposerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart lambda captures path, $changed and all three callbacks, with selector
            // byte 10.
            scopeUpdateScope.block = new RequestsScreenKt$$ExternalSyntheticLambda7(path, $changed, onConfirm,
                    onDismiss, onCancel, (byte) 10);
        }
    }
}
