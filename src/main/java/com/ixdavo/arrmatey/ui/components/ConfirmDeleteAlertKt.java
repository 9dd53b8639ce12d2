/*
 * Shows a Material 3 modal bottom sheet that asks the user to confirm a deletion, with two toggles
 * seeded from deleteFilesDefault and addExclusionDefault. ConfirmDeleteAlert first folds each
 * argument's change state into a dirty mask and skips the body when nothing changed. Otherwise it
 * remembers the two toggle states and two callbacks keyed on isDeleting and onDismiss, then builds
 * the sheet, whose body receives the title, the flags, the callback and both states. On exit it
 * registers a replay lambda with the same arguments, so the composer can restart just this
 * function.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import com.ixdavo.arrmatey.ui.sheets.AddArtistSheetKt$$ExternalSyntheticLambda1;
import com.ixdavo.arrmatey.ui.sheets.AddComicSheetKt$$ExternalSyntheticLambda0;
import com.ixdavo.arrmatey.ui.sheets.AddSeriesSheetKt$$ExternalSyntheticLambda15;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public abstract class ConfirmDeleteAlertKt {
    public static final void ConfirmDeleteAlert(boolean isDeleting, boolean deleteFilesDefault, boolean addExclusionDefault, String title, boolean showFilesOption, Function0 onDismiss, Function2 callback, Composer composer, int changed, int defaults) {
        // onDismiss and callback must not be null; getClass throws before any group is opened.
        onDismiss.getClass();
        callback.getClass();
        GapComposer restartComposer = (GapComposer) composer;
        restartComposer.startRestartGroup(-2056606973);
        // Each parameter owns a three-bit slot in which the slot's low bit (2, 16, 128 and so on)
        // means unchanged and the next bit means changed. Only isDeleting keeps a state already
        // supplied by the caller; the other parameters are always compared through the composer.
        int dirty = ((changed & 6) == 0 ? changed | (restartComposer.changed(isDeleting) ? 4 : 2) : changed)
                | (restartComposer.changed(deleteFilesDefault) ? 32 : 16)
                | (restartComposer.changed(addExclusionDefault) ? 256 : 128);
        int titleDefault = defaults & 8;
        int dirtyWithTitle;
        String titleArg;
        if (titleDefault != 0) {
            // A defaulted title gets both bits of its slot (0xc00), so it is not compared at all.
            dirtyWithTitle = dirty | 0xc00;
            titleArg = title;
        } else {
            titleArg = title;
            dirtyWithTitle = dirty | (restartComposer.changed(title) ? 2048 : 1024);
        }
        int dirtyAll = dirtyWithTitle | (restartComposer.changed(showFilesOption) ? 16384 : 8192)
                | (restartComposer.changedInstance(onDismiss) ? 131072 : 65536)
                | (restartComposer.changedInstance(callback) ? 1048576 : 524288);
        // Holds the title the replay should receive: the resolved title (null when defaulted) if
        // the body ran, and the raw argument if it was skipped.
        String finalTitle;
        // Mask 0x92493 keeps bit 0 and the low bit of each of the seven slots. When every
        // parameter is unchanged those bits sum to 599186 (2+16+128+1024+8192+65536+524288) with
        // bit 0 clear, and only in that case is the comparison false.
        if (restartComposer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            // The title parameter defaults to null when it was not passed.
            String currentTitle = titleDefault != 0 ? null : titleArg;
            Object rememberedDeleteFiles = restartComposer.rememberedValue();
            NeverEqualPolicy policy = Composer$Companion.Empty;
            // Empty means nothing is remembered at this slot yet, so the toggle state is built
            // from the default only once. Later compositions reuse it, so a new deleteFilesDefault
            // does not reset the toggle.
            MutableState deleteFilesState = (MutableState) (rememberedDeleteFiles == policy
                    ? Level$EnumUnboxingLocalUtility.m(deleteFilesDefault, restartComposer) : rememberedDeleteFiles);
            Object rememberedAddExclusion = restartComposer.rememberedValue();
            MutableState addExclusionState = (MutableState) (rememberedAddExclusion == policy
                    ? Level$EnumUnboxingLocalUtility.m(addExclusionDefault, restartComposer) : rememberedAddExclusion);
            int isDeletingFlags = dirtyAll & 0xe;
            // The dismiss lambda is rebuilt when isDeleting's slot reads 4 (changed) or
            // onDismiss's slot reads 131072 (new instance), so the lambda never holds a stale flag
            // or callback.
            int dismissKeyChanged = (isDeletingFlags == 4 || (dirtyAll & 0x70000) == 131072) ? 1 : 0;
            Object rememberedDismiss = restartComposer.rememberedValue();
            if (dismissKeyChanged != 0 || rememberedDismiss == policy) {
                rememberedDismiss = new AddComicSheetKt$$ExternalSyntheticLambda0(isDeleting, onDismiss, (byte) 2);
                restartComposer.updateRememberedValue(rememberedDismiss);
            }
            Function0 dismissRequest = (Function0) rememberedDismiss;
            // The confirm-change lambda captures only isDeleting, so only a change there rebuilds
            // it.
            int sheetKeyChanged = isDeletingFlags == 4 ? 1 : 0;
            Object rememberedConfirmChange = restartComposer.rememberedValue();
            if (sheetKeyChanged != 0 || rememberedConfirmChange == policy) {
                rememberedConfirmChange = new AddArtistSheetKt$$ExternalSyntheticLambda1((byte) 23, isDeleting);
                restartComposer.updateRememberedValue(rememberedConfirmChange);
            }
            // The first argument, true, skips the partially expanded state in Material 3, and the
            // remembered lambda is the check run before each change of sheet state.
            ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(dismissRequest, null,
                    ModalBottomSheetKt.rememberModalBottomSheetState(true, (Function1) rememberedConfirmChange, restartComposer, 6, 0), 0.0F,
                    false, null, 0L, 0L, 0L, null, null, null,
                    Expect_jvmKt.rememberComposableLambda(-1263026971,
                    new AddSeriesSheetKt$$ExternalSyntheticLambda15(finalTitle = currentTitle, showFilesOption, isDeleting, callback, deleteFilesState, addExclusionState),
                    restartComposer), restartComposer, 0, 3072, 8186);
        } else {
            restartComposer.skipToGroupEnd();
            finalTitle = titleArg;
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own;
        // otherwise there is nothing to register.
        RecomposeScopeImpl scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Restart the composable with the same arguments when invalidated.
            scope.block = new ConfirmDeleteAlertKt$$ExternalSyntheticLambda4(isDeleting, deleteFilesDefault, addExclusionDefault, finalTitle, showFilesOption, onDismiss, callback, changed,
                    defaults);
        }
    }
}
