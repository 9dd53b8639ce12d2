/*
 * Renders a MediaFile as a swipe-to-dismiss card inside a restartable composition group. FileCard
 * first folds each argument's change state into a dirty mask. It then either skips the group or
 * resolves defaults, remembers a wrapper around the dismiss callback and calls
 * MediaViewKt.SwipeToDismissCard with the file's content. Finally it registers a restart block
 * that replays the call with the resolved modifier and callback.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;

import com.ixdavo.arrmatey.MainActivity$$ExternalSyntheticLambda1;
import com.ixdavo.arrmatey.arr.api.model.MediaFile;
import com.ixdavo.arrmatey.datastore.DatastoreKt$$ExternalSyntheticLambda0;

import kotlin.jvm.functions.Function0;

public abstract class FileCardKt {
    public static final void FileCard(MediaFile file, Modifier modifier, Function0 onDismiss, float swipeThreshold, Composer composer, int changed, int defaults) {
        GapComposer composerImpl = (GapComposer) composer;
        composerImpl.startRestartGroup(1562554391);
        int dirty;
        if ((changed & 6) == 0) {
            // When the caller gives no information for the file slot (bits 1-2), the file is
            // compared: by equality, or by instance when bit 3 is set. The mask then gains 4 if
            // the file changed or 2 if not.
            dirty = (((changed & 8) == 0 ? composerImpl.changed(file) : composerImpl.changedInstance(file)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int onDismissDefault = defaults & 4;
        Function0 currentOnDismiss;
        if (onDismissDefault != 0) {
            dirty |= 0x180;
            currentOnDismiss = onDismiss;
        } else if ((changed & 0x180) == 0) {
            currentOnDismiss = onDismiss;
            dirty |= composerImpl.changedInstance(onDismiss) ? 256 : 128;
        } else {
            currentOnDismiss = onDismiss;
        }
        // 0xc00 fills the swipeThreshold slot without any comparison, so that argument never
        // affects skipping.
        int flags = dirty | 0xc00;
        // Skipping needs bit 0 clear and the same-value bit in each slot: file 2, modifier 16,
        // onDismiss 128 and 1024 sum to 1170. A changed file contributes 4 instead of 2, giving
        // 1168, so the body runs.
        if (composerImpl.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier$Companion.$$INSTANCE;
            }
            if (onDismissDefault != 0) {
                currentOnDismiss = null;
            }
            boolean hasOnDismiss = currentOnDismiss != null;
            boolean onDismissChanged = (flags & 0x380) == 256;
            Object remembered = composerImpl.rememberedValue();
            // The wrapper is rebuilt when onDismiss is flagged as changed (0x100 without 0x200) or
            // on first composition, when the slot still holds Composer.Empty.
            if (onDismissChanged || remembered == Composer$Companion.Empty) {
                remembered = new DatastoreKt$$ExternalSyntheticLambda0(currentOnDismiss, (byte) 9);
                composerImpl.updateRememberedValue(remembered);
            }
            // The modifier's slot bits move down to the callee's first slot through flags >> 3 &
            // 0xe, so a same-value modifier flag of 0x10 becomes 2.
            MediaViewKt.SwipeToDismissCard(currentModifier, 0.6F, false, hasOnDismiss, null, (Function0) remembered,
                    ((Shapes) composerImpl.consume(ShapesKt.LocalShapes)).large, AppIconKt.lambda$334038431,
                    Expect_jvmKt.rememberComposableLambda(213908381,
                    new MainActivity$$ExternalSyntheticLambda1(file, (byte) 20), composerImpl), composerImpl,
                    flags >> 3 & 0xe | 0x6c00180 | flags >> 6 & 0x70, 16);
            // On this path the restart block below captures 0.6F, while a skipped group keeps the
            // caller's value.
            swipeThreshold = 0.6F;
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new FileCardKt$$ExternalSyntheticLambda2(file, currentModifier, currentOnDismiss, swipeThreshold, changed, defaults);
        }
    }
}
