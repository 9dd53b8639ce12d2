/*
 * Builds two confirmation bottom sheets on Compose Material 3. ArrConfirmationSheet fills in
 * defaults for modifier, sheet state, message and content. It then hands ModalBottomSheet a
 * remembered body that holds the title, message, content and both button slots.
 * ArrDestructiveConfirmationSheet sits on top of it: it builds a confirm button and an optional
 * dismiss button from text, icon, enabled and isLoading, and remembers a sheet state and a dismiss
 * handler keyed on isLoading. It then forwards everything with its change bits translated into the
 * inner function's layout. Both functions store a restart block that calls the same function again
 * with the values resolved in the last pass.
 */
package com.ixdavo.arrmatey.ui.components.sheets;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SearchBarKt$$ExternalSyntheticLambda18;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.ixdavo.arrmatey.ui.sheets.AddArtistSheetKt$$ExternalSyntheticLambda1;
import com.ixdavo.arrmatey.ui.sheets.AddComicSheetKt$$ExternalSyntheticLambda0;
import com.ixdavo.arrmatey.ui.tabs.ArrTabKt$$ExternalSyntheticLambda1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ArrConfirmationSheetKt {
    public static final void ArrConfirmationSheet(final Function0 onDismissRequest, final ComposableLambdaImpl confirmButton, Modifier modifier, SheetState sheetState, final String title, String message, final Function3 dismissButton, Function2 content, Composer composer, final int changed, final int defaults) {
        // Calling getClass works as a null check, so a null onDismissRequest throws
        // NullPointerException before any group is started.
        onDismissRequest.getClass();
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(1928254287);
        // Change-tracking bits for each parameter
        int dirty;
        // Each parameter owns a three-bit slot in changed, starting at bit 1, while bit 0 forces
        // execution. When the caller left a slot at zero, the composer is asked and the slot gets
        // its low value (unchanged) or its high value (changed); for onDismissRequest these are 2
        // and 4.
        if ((changed & 6) == 0) {
            dirty = (gapComposer.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= gapComposer.changedInstance(confirmButton) ? 32 : 16;
        }
        // Bit 2 of defaults means modifier was omitted, so its slot is marked static (0x180) and
        // the value is never compared.
        int modifierDefault = defaults & 4;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= gapComposer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        SheetState resolvedState;
        // A defaulted sheetState (defaults bit 3) is not compared and is reported unchanged,
        // because a remembered state replaces it further down.
        if ((changed & 0xc00) == 0) {
            int stateFlag;
            if ((defaults & 8) == 0) {
                resolvedState = sheetState;
                if (gapComposer.changed(sheetState)) {
                    stateFlag = 2048;
                } else {
                    stateFlag = 1024;
                }
            } else {
                resolvedState = sheetState;
                stateFlag = 1024;
            }
            dirty |= stateFlag;
        } else {
            resolvedState = sheetState;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= gapComposer.changed(title) ? 16384 : 8192;
        }
        int messageDefault = defaults & 0x20;
        String resolvedMessage;
        if (messageDefault != 0) {
            dirty |= 0x30000;
            resolvedMessage = message;
        } else if ((0x30000 & changed) == 0) {
            resolvedMessage = message;
            dirty |= gapComposer.changed(message) ? 131072 : 65536;
        } else {
            resolvedMessage = message;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= gapComposer.changedInstance(dismissButton) ? 1048576 : 524288;
        }
        // Slot 7 (bits 22-23) is always marked static here, and a defaulted content also marks
        // slot 8 static through 0x6c00000.
        int flags = 0xc00000 | dirty;
        int contentDefault = defaults & 0x100;
        if (contentDefault != 0) {
            flags = 0x6c00000 | dirty;
        } else if ((0x6000000 & changed) == 0) {
            flags |= gapComposer.changedInstance(content) ? 67108864 : 33554432;
        }
        Function2 resolvedContent;
        // 0x2492493 selects bit 0 plus the low bit of each of the nine slots. Only when the result
        // equals 0x2492492 (every slot unchanged or static, nothing forced) may the composer skip.
        // For example, a changed title sets 16384 instead of 8192, which leaves bit 13 clear, so
        // the body runs.
        if (gapComposer.shouldExecute(flags & 1, (flags & 0x2492493) != 38347922)) {
            gapComposer.startDefaults();
            // A forced pass with still-valid defaults comes from the restart block, which already
            // passes resolved values, so the defaults are not computed a second time.
            if ((changed & 1) != 0 && !gapComposer.getDefaultsInvalid()) {
                gapComposer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    flags &= ~0x1c00;
                }
                resolvedContent = content;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier$Companion.$$INSTANCE;
                }
                if ((defaults & 8) != 0) {
                    // The first argument, true, skips the partially expanded position, and the
                    // state is remembered so the same object is reused on every pass.
                    resolvedState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, gapComposer, 6, 2);
                    // Clearing bits 10-12 leaves the remembered state's slot as unknown when it is
                    // forwarded to ModalBottomSheet.
                    flags &= ~0x1c00;
                }
                if (messageDefault != 0) {
                    resolvedMessage = null;
                }
                if (contentDefault != 0) {
                    resolvedContent = null;
                } else {
                    resolvedContent = content;
                }
            }
            gapComposer.endDefaults();
            // The body is remembered under a fixed key and captures the title, the resolved
            // message and content, and both button slots; ModalBottomSheet receives it as its
            // content.
            ComposableLambdaImpl sheetBody = Expect_jvmKt.rememberComposableLambda(-1687285199,
                    new SearchBarKt$$ExternalSyntheticLambda18(title, resolvedMessage, resolvedContent, confirmButton, dismissButton, (byte) 3), gapComposer);
            // ModalBottomSheet takes onDismissRequest, modifier and sheetState as its first three
            // slots. flags & 0xe keeps slot 0 in place, and shifting right by three moves slots 2
            // and 3 into 1 and 2. For example, a changed modifier sets bit 8 (256), and 256 >> 3 =
            // 32 is the changed bit of slot 1.
            int shifted = flags >> 3;
            ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(onDismissRequest, resolvedModifier, resolvedState, 0.0F, false, null, 0L, 0L, 0L,
                    null, null, null, sheetBody, gapComposer, flags & 0xe | shifted & 0x70 | shifted & 0x380, 3072, 8184);
        } else {
            // A skipped pass keeps the previous output and leaves the arguments as passed, so the
            // restart block reuses them.
            gapComposer.skipToGroupEnd();
            resolvedContent = content;
        }
        // When the composer returns a restart scope, the stored block reruns this function with
        // the resolved values and bit 0 set to force a run. The defaults branch above then keeps
        // those values instead of recomputing them.
        RecomposeScopeImpl recompose = gapComposer.endRestartGroup();
        if (recompose != null) {
            final Modifier finalModifier = resolvedModifier;
            final SheetState finalState = resolvedState;
            final String finalMessage = resolvedMessage;
            final Function2 finalContent = resolvedContent;
            recompose.block = new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    ArrConfirmationSheetKt.ArrConfirmationSheet(onDismissRequest, confirmButton, finalModifier, finalState, title, finalMessage, dismissButton, finalContent, nextComposer, Updater.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            };
        }
    }

    public static final void ArrDestructiveConfirmationSheet(final Function0 onDismiss, final Function0 onConfirm, Modifier modifier, final String title, String message, final String confirmText, final String dismissText, ImageVector icon, boolean enabled, boolean isLoading, Function2 content, Composer composer, final int changed, final int changed1, final int defaults) {
        // Both callbacks are null-checked up front through getClass.
        onDismiss.getClass();
        onConfirm.getClass();
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(1930841636);
        // Change-tracking bits for each parameter
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (gapComposer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier slot (bits 7-8) is always marked static with 0x180, so modifier is never
        // compared.
        int flags = ((changed & 0x30) == 0 ? dirty | (gapComposer.changedInstance(onConfirm) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            flags |= gapComposer.changed(title) ? 2048 : 1024;
        }
        int messageDefault = defaults & 0x10;
        String resolvedMessage;
        if (messageDefault != 0) {
            flags |= 0x6000;
            resolvedMessage = message;
        } else if ((changed & 0x6000) == 0) {
            resolvedMessage = message;
            flags |= gapComposer.changed(message) ? 16384 : 8192;
        } else {
            resolvedMessage = message;
        }
        if ((0x30000 & changed) == 0) {
            flags |= gapComposer.changed(confirmText) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            flags |= gapComposer.changed(dismissText) ? 1048576 : 524288;
        }
        // The icon slot is never compared; when the caller left it at zero it is simply reported
        // unchanged (0x400000).
        if ((0xc00000 & changed) == 0) {
            flags |= 0x400000;
        }
        int enabledDefault = defaults & 0x100;
        if (enabledDefault != 0) {
            flags |= 0x6000000;
        } else if ((0x6000000 & changed) == 0) {
            flags |= gapComposer.changed(enabled) ? 67108864 : 33554432;
        }
        int loadingDefault = defaults & 0x200;
        if (loadingDefault != 0) {
            flags |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            flags |= gapComposer.changed(isLoading) ? 536870912 : 268435456;
        }
        int contentDefault = defaults & 0x400;
        int dirty1;
        // content is the eleventh parameter, so its slot is bits 1-3 of changed1. A defaulted
        // content marks that slot static (6).
        if (contentDefault != 0) {
            dirty1 = 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (gapComposer.changedInstance(content) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        Modifier resolvedModifier;
        Function2 resolvedContent;
        ImageVector resolvedIcon;
        // The first mask covers bit 0 and the low bit of all ten slots in changed, and the second
        // test needs content's slot to read unchanged (2). If either check fails, the body runs.
        if (gapComposer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            gapComposer.startDefaults();
            ComposableLambdaImpl dismissButton = null;
            int resolvedFlags;
            if ((changed & 1) != 0 && !gapComposer.getDefaultsInvalid()) {
                gapComposer.skipToGroupEnd();
                // 0xfe3fffff clears bits 22-24, the icon slot, so the icon is passed on without
                // any change claim.
                resolvedFlags = flags & 0xfe3fffff;
                resolvedModifier = modifier;
                resolvedIcon = icon;
                resolvedContent = content;
            } else {
                if (messageDefault != 0) {
                    resolvedMessage = null;
                }
                resolvedIcon = LazyDslKt.getDelete();
                resolvedFlags = flags & 0xfe3fffff;
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (loadingDefault != 0) {
                    isLoading = false;
                }
                resolvedModifier = Modifier$Companion.$$INSTANCE;
                if (contentDefault != 0) {
                    resolvedContent = null;
                } else {
                    resolvedContent = content;
                }
            }
            gapComposer.endDefaults();
            // Bits 28-30 are the isLoading slot, and 0x20000000 is its changed value.
            int loadingBits = resolvedFlags & 0x70000000;
            int loadingChanged = loadingBits == 536870912 ? 1 : 0;
            Object confirmValueChange = gapComposer.rememberedValue();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            // The callback given to the sheet state is rebuilt only when isLoading reported a
            // change or on the first composition, where the remembered slot still holds Empty.
            if (loadingChanged != 0 || confirmValueChange == empty) {
                confirmValueChange = new AddArtistSheetKt$$ExternalSyntheticLambda1((byte) 25, isLoading);
                gapComposer.updateRememberedValue(confirmValueChange);
            }
            SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, (Function1) confirmValueChange, gapComposer, 6, 0);
            // The dismiss button is only shown when a dismiss label is given
            if (dismissText == null) {
                gapComposer.startReplaceGroup(-791775839);
                gapComposer.end(false);
            } else {
                gapComposer.startReplaceGroup(-791775838);
                dismissButton = Expect_jvmKt.rememberComposableLambda(-1536093618,
                        new SliderKt$$ExternalSyntheticLambda0(isLoading, onDismiss, dismissText, (byte) 6), gapComposer);
                gapComposer.end(false);
            }
            // The dismiss handler is rebuilt when isLoading changed or when onDismiss's slot (bits
            // 1-3) reads 4, its changed value.
            int dismissChanged = (loadingBits == 536870912 ? 1 : 0) | ((resolvedFlags & 0xe) == 4 ? 1 : 0);
            Object dismissRequest = gapComposer.rememberedValue();
            if (dismissChanged != 0 || dismissRequest == empty) {
                dismissRequest = new AddComicSheetKt$$ExternalSyntheticLambda0(isLoading, onDismiss, (byte) 3);
                gapComposer.updateRememberedValue(dismissRequest);
            }
            Function0 onDismissRequest = (Function0) dismissRequest;
            // The confirm button is remembered under a fixed key and captures enabled, isLoading,
            // onConfirm, the resolved icon and confirmText.
            ComposableLambdaImpl confirmButton = Expect_jvmKt.rememberComposableLambda(99514565,
                    new ArrTabKt$$ExternalSyntheticLambda1(enabled, isLoading, onConfirm, resolvedIcon, confirmText, (byte) 2), gapComposer);
            // Shifting left by three moves title (slot 3) and message (slot 4) into
            // ArrConfirmationSheet's slots 4 and 5; a changed title goes from 2048 to 16384.
            // Modifier keeps slot 2, confirmButton is marked static (0x30), and content moves from
            // changed1 bits 1-3 to bits 25-27. The defaults value 128 matches none of the bits
            // that function tests (4, 8, 0x20, 0x100), so every argument is used exactly as
            // passed.
            int shifted = resolvedFlags << 3;
            ArrConfirmationSheet(onDismissRequest, confirmButton, resolvedModifier, sheetState, title, resolvedMessage, dismissButton, resolvedContent, gapComposer,
                    shifted & 0x70000 | (0xe000 & shifted | (resolvedFlags & 0x380 | 0x30)) | dirty1 << 24 & 0xe000000, 128);
        } else {
            gapComposer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedIcon = icon;
            resolvedContent = content;
        }
        RecomposeScopeImpl recompose = gapComposer.endRestartGroup();
        if (recompose != null) {
            final Modifier finalModifier = resolvedModifier;
            final String finalMessage = resolvedMessage;
            final ImageVector finalIcon = resolvedIcon;
            final boolean finalEnabled = enabled;
            final boolean finalLoading = isLoading;
            final Function2 finalContent = resolvedContent;
            // The rerun forces bit 0 in changed, while changed1 is carried over through
            // updateChangedFlags without forcing.
            recompose.block = new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    ArrConfirmationSheetKt.ArrDestructiveConfirmationSheet(onDismiss, onConfirm, finalModifier, title, finalMessage, confirmText, dismissText, finalIcon, finalEnabled, finalLoading, finalContent, nextComposer, Updater.updateChangedFlags(changed | 1), Updater.updateChangedFlags(changed1), defaults);
                    return Unit.INSTANCE;
                }
            };
        }
    }
}
