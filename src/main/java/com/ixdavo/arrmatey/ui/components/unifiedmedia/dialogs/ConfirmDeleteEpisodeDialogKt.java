/*
 * Confirms deletion of an episode through the shared destructive sheet, using the common delete
 * title, an episode-specific message and confirm/cancel labels. Callbacks pass through untouched:
 * onDismiss becomes the sheet's first argument and onConfirm its second.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.ixdavo.arrmatey.shared.CommonMainStrings3_androidMainKt;
import com.ixdavo.arrmatey.shared.CommonMainStrings4;
import com.ixdavo.arrmatey.shared.CommonMainStrings4_androidMainKt;
import com.ixdavo.arrmatey.shared.CommonMainStrings7;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.ui.components.sheets.ArrConfirmationSheetKt;
import com.ixdavo.arrmatey.ui.screens.home.HomeDrawerContentKt$$ExternalSyntheticLambda3;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public abstract class ConfirmDeleteEpisodeDialogKt {
    public static final void ConfirmDeleteEpisodeDialog(Function0 onConfirm, Function0 onDismiss, Composer $composer,
            int $changed) {
        GapComposer gapComposerStartRestartGroup = (GapComposer) $composer;
        // The key is specific to this function. startRestartGroup must pair with the
        // endRestartGroup below, which both branches reach.
        gapComposerStartRestartGroup.startRestartGroup(68437223);
        // Compose change flags: records whether onConfirm changed since the last composition
        int dirty = (gapComposerStartRestartGroup.changedInstance(onConfirm) ? 4 : 2) | $changed;
        // A changed onConfirm sets 4, so dirty & 0x13 cannot equal 18 and the sheet is recomposed.
        // Reaching 18 needs onConfirm equal and bit 16 supplied by the caller.
        if (gapComposerStartRestartGroup.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            MR.strings strings = MR.strings.INSTANCE;
            // The flag expression evaluates as 6 | ((dirty << 3) & 0x70). It gives onDismiss a
            // fixed 6 and moves onConfirm's 4 or 2 to 32 or 16.
            ArrConfirmationSheetKt.ArrDestructiveConfirmationSheet(onDismiss, onConfirm, null,
                    MokoKt.mokoString((StringResource) CommonMainStrings4.confirm_delete$delegate.getValue(),
                    gapComposerStartRestartGroup),
                    MokoKt.mokoString((StringResource) CommonMainStrings7.episode_delete_message$delegate.getValue(),
                    gapComposerStartRestartGroup),
                    MokoKt.mokoString(CommonMainStrings4_androidMainKt.getConfirm(strings), gapComposerStartRestartGroup),
                    MokoKt.mokoString(CommonMainStrings3_androidMainKt.getCancel(strings), gapComposerStartRestartGroup),
                    null, false, false, null, gapComposerStartRestartGroup, 6 | dirty << 3 & 0x70, 0, 1924);
        } else {
            // Skipping leaves the previous sheet in place without resolving any strings again.
            gapComposerStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScope = gapComposerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new HomeDrawerContentKt$$ExternalSyntheticLambda3(onConfirm, onDismiss, $changed,
                    (byte) 4);
        }
    }
}
