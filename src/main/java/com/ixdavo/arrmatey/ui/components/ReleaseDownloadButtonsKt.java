/*
 * Three overloads of a Compose row of download buttons. The two shorter overloads fill in the
 * missing parameters and their change flags and then call the full overload, which draws
 * everything. The full overload lays out a horizontally spaced, vertically centred row: an
 * optional icon button in the error container colours that is disabled while iconBusy is set,
 * followed by a primary and a secondary button that share the remaining width. Each overload
 * records its own change flags, three bits per parameter starting at bit 1, and registers a
 * restart block that captures its arguments so the composer can rerun that overload alone.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.camera.camera2.internal.ZslControlImpl$$ExternalSyntheticLambda0;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxKt$$ExternalSyntheticLambda1;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SegmentedButtonKt$$ExternalSyntheticLambda1;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;

import com.ixdavo.arrmatey.datastore.DatastoreKtInvoker;
import com.ixdavo.arrmatey.ui.screens.BazarrScreenKtDefaultAction;
import com.ixdavo.arrmatey.ui.sheets.EditPathSheetKtContent;

import kotlin.jvm.functions.Function0;

public abstract class ReleaseDownloadButtonsKt {
    /**
     * In defaults, bit 0x10 marks iconBusy and bit 0x20 marks onIconClick as omitted; omitted
     * parameters are replaced only inside the executing branch. The parameter slots in dirty are
     * onPrimaryClick 0xe, secondaryEnabled 0x70, onSecondaryClick 0x380, modifier 0x1c00, iconBusy
     * 0xe000, onIconClick 0x70000, secondaryBusy 0x380000 and showIconButton 0x1c00000.
     */
    public static final void ReleaseDownloadButtons(Function0 onPrimaryClick, boolean secondaryEnabled,
            Function0 onSecondaryClick, Modifier modifier, boolean iconBusy, Function0 onIconClick,
            boolean secondaryBusy, boolean showIconButton, Composer composer, int changed, int defaults) {
        GapComposer gapComposer = (GapComposer) composer;
        // Each overload opens its restart group under its own key, so the composer keeps their
        // slots apart.
        gapComposer.startRestartGroup(789430483);
        // collect the change flags of every parameter
        int dirty;
        // A slot whose two low bits are zero carries no verdict from the caller, so the composer
        // compares the lambda instance itself; for example, a new instance sets 4 (different) and
        // the same instance sets 2 (same).
        if ((changed & 6) == 0) {
            dirty = (gapComposer.changedInstance(onPrimaryClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= gapComposer.changed(secondaryEnabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= gapComposer.changedInstance(onSecondaryClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= gapComposer.changed(modifier) ? 2048 : 1024;
        }
        int iconBusyDefaulted = defaults & 0x10;
        // An omitted iconBusy is marked static, 3 in its slot, so the comparison is skipped
        // because the default value never varies.
        if (iconBusyDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= gapComposer.changed(iconBusy) ? 16384 : 8192;
        }
        int iconClickDefaulted = defaults & 0x20;
        Function0 iconClick;
        // An omitted onIconClick is likewise marked static; the local copy exists because the
        // default action replaces it below and the restart block must capture that replacement.
        if (iconClickDefaulted != 0) {
            dirty |= 0x30000;
            iconClick = onIconClick;
        } else if ((0x30000 & changed) == 0) {
            iconClick = onIconClick;
            dirty |= gapComposer.changedInstance(onIconClick) ? 131072 : 65536;
        } else {
            iconClick = onIconClick;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= gapComposer.changed(secondaryBusy) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= gapComposer.changed(showIconButton) ? 8388608 : 4194304;
        }
        // The mask picks the lowest bit of each of the eight slots plus bit 0, and 4793490 is
        // those slot bits with bit 0 clear. Equality means every parameter is the same or static
        // and no forced run was requested, which is the only case in which skipping is allowed.
        if (gapComposer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            if (iconBusyDefaulted != 0) {
                iconBusy = false;
            }
            NeverEqualPolicy empty = Composer$Companion.Empty;
            // The default click action is created once, when the remembered slot still holds the
            // Empty sentinel, and is read back on later recompositions so the instance stays
            // stable.
            if (iconClickDefaulted != 0) {
                Object defaultClick = gapComposer.rememberedValue();
                if (defaultClick == empty) {
                    defaultClick = new BazarrScreenKtDefaultAction((byte) 1);
                    gapComposer.updateRememberedValue(defaultClick);
                }
                iconClick = (Function0) defaultClick;
            }
            // Children are spaced 12 apart and centred vertically in the row.
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(new Arrangement$SpacedAligned(12.0F, true,
                    new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11)), Alignment$Companion.CenterVertically,
                    gapComposer, 54);
            int keyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap currentCompositionLocalScope = gapComposer.currentCompositionLocalScope();
            Modifier materializeModifier = AbsoluteAlignment.materializeModifier(gapComposer, modifier);
            ComposeUiNode.Companion_2.getClass();
            gapComposer.startReusableNode();
            if (gapComposer.inserting) {
                gapComposer.createNode(LayoutNode.Constructor);
            } else {
                gapComposer.useNode();
            }
            Updater.set_impl(gapComposer, rowMeasurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
            Updater.set_impl(gapComposer, currentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
            Updater.set_impl(gapComposer, keyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
            Updater.reconcile_impl(gapComposer);
            Updater.set_impl(gapComposer, materializeModifier, ComposeUiNode$Companion.SetModifier);
            // Each branch opens a replace group under its own key, so when showIconButton flips,
            // the composer replaces that part of the row instead of trying to match the old
            // contents.
            if (showIconButton) {
                gapComposer.startReplaceGroup(1721898826);
                RoundedCornerShape roundedCornerShape = ((Shapes) gapComposer.consume(ShapesKt.LocalShapes)).medium;
                StaticProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.LocalColorScheme;
                IconButtonColors iconButtonColors = MaterialTheme.iconButtonColors_ro_MJ88(
                        ((ColorScheme) gapComposer.consume(colorSchemeLocal)).errorContainer,
                        ((ColorScheme) gapComposer.consume(colorSchemeLocal)).onErrorContainer, 0L, 0L, gapComposer, 12);
                // While the icon is busy, the button is disabled and its content lambda receives
                // iconBusy to show that state.
                boolean iconEnabled = !iconBusy;
                // The value 131072 is the "different" code in onIconClick's slot. Only then, or
                // when nothing is remembered yet, is the click wrapper rebuilt; a same or static
                // flag reuses the remembered wrapper.
                int iconClickChanged = (0x70000 & dirty) == 131072 ? 1 : 0;
                Object rememberedClick = gapComposer.rememberedValue();
                if (iconClickChanged != 0 || rememberedClick == empty) {
                    rememberedClick = new DatastoreKtInvoker(iconClick, (byte) 12);
                    gapComposer.updateRememberedValue(rememberedClick);
                }
                CardKt.IconButton((Function0) rememberedClick, null, iconEnabled, iconButtonColors, roundedCornerShape,
                        Expect_jvmKt.rememberComposableLambda(-627799146,
                        new SegmentedButtonKt$$ExternalSyntheticLambda1((byte) 9, iconBusy), gapComposer), gapComposer,
                        1572864, 18);
                gapComposer.end(false);
            } else {
                gapComposer.startReplaceGroup(1722747699);
                gapComposer.end(false);
            }
            // Both buttons take weight 1 with fill on, so they split the width left after the
            // optional icon button equally; a weight must be positive, and values above
            // Float.MAX_VALUE are clamped.
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // dirty & 0xe passes onPrimaryClick's change bits unchanged, because the click handler
            // is also Button's first parameter.
            CardKt.Button(onPrimaryClick, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                    false, null, null, null, null, null,
                    ComposableSingletons$ReleaseDownloadButtonsKt._lambda$_1359279105, gapComposer,
                    dirty & 0xe | 0x30000000, 508);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            LayoutWeightElement secondaryWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight,
                    true);
            // Example: secondaryEnabled true and secondaryBusy true give a disabled button; only
            // enabled and not busy make it clickable.
            boolean secondaryClickable = secondaryEnabled && !secondaryBusy;
            CardKt.Button(onSecondaryClick, secondaryWeight, secondaryClickable, null, null, null, null, null,
                    Expect_jvmKt.rememberComposableLambda(-105398744,
                    new EditPathSheetKtContent((byte) 2, secondaryBusy), gapComposer), gapComposer,
                    dirty >> 6 & 0xe | 0x30000000, 504);
            gapComposer.end(true);
        } else {
            gapComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope was created, and then there is
        // nothing to register.
        RecomposeScopeImpl endRestartGroup = gapComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures iconClick, possibly the remembered default, together with the
            // original changed and defaults, so a restart repeats the same default handling.
            endRestartGroup.block = new ReleaseDownloadButtonsUpdateFull(onPrimaryClick, secondaryEnabled,
                    onSecondaryClick, modifier, iconBusy, iconClick, secondaryBusy, showIconButton, changed, defaults);
        }
    }

    /**
     * Compact overload with the parameters in a different order and no defaults; it always shows
     * the icon button. The getClass calls throw NullPointerException at once if any callback is
     * null.
     */
    public static final void ReleaseDownloadButtons(Function0 onPrimaryClick, boolean secondaryEnabled,
            Function0 onSecondaryClick, boolean iconBusy, Function0 onIconClick, Modifier modifier,
            boolean secondaryBusy, Composer composer, int changed) {
        onPrimaryClick.getClass();
        onSecondaryClick.getClass();
        onIconClick.getClass();
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(942628799);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (gapComposer.changedInstance(onPrimaryClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= gapComposer.changed(secondaryEnabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= gapComposer.changedInstance(onSecondaryClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= gapComposer.changed(iconBusy) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= gapComposer.changedInstance(onIconClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= gapComposer.changed(modifier) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= gapComposer.changed(secondaryBusy) ? 1048576 : 524288;
        }
        // The same skip test for seven parameters: 599186 is the lowest bit of each slot with bit
        // 0 clear.
        if (gapComposer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // remap the flags to the parameter positions of the full overload
            int shifted = dirty << 3;
            ReleaseDownloadButtons(onPrimaryClick, secondaryEnabled, onSecondaryClick, modifier, iconBusy, onIconClick,
                    secondaryBusy, true, gapComposer,
                    dirty & 0xe | 0xc00000 | dirty & 0x70 | dirty & 0x380 | dirty >> 6 & 0x1c00 | 0xe000 & shifted
                    | shifted & 0x70000 | dirty & 0x380000, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = gapComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ReleaseDownloadButtonsUpdateCompact(onPrimaryClick, secondaryEnabled,
                    onSecondaryClick, iconBusy, onIconClick, modifier, secondaryBusy, changed);
        }
    }

    /**
     * Short overload without the icon button. In defaults, bit 8 marks modifier and bit 0x10 marks
     * secondaryBusy as omitted, and both callbacks are checked for null on entry.
     */
    public static final void ReleaseDownloadButtons(Function0 onPrimaryClick, boolean secondaryEnabled,
            Function0 onSecondaryClick, Modifier modifier, boolean secondaryBusy, Composer composer, int changed,
            int defaults) {
        onPrimaryClick.getClass();
        onSecondaryClick.getClass();
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(1088014807);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (gapComposer.changedInstance(onPrimaryClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= gapComposer.changed(secondaryEnabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= gapComposer.changedInstance(onSecondaryClick) ? 256 : 128;
        }
        int modifierDefaulted = defaults & 8;
        Modifier actualModifier;
        // An omitted modifier is marked static in bits 10–11 so no comparison is made, and it is
        // replaced by the empty Modifier only when the body runs.
        if (modifierDefaulted != 0) {
            dirty |= 0xc00;
            actualModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            actualModifier = modifier;
            dirty |= gapComposer.changed(modifier) ? 2048 : 1024;
        } else {
            actualModifier = modifier;
        }
        int busyDefaulted = defaults & 0x10;
        if (busyDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= gapComposer.changed(secondaryBusy) ? 16384 : 8192;
        }
        // Same skip test for five parameters: 9362 is the lowest bit of each slot with bit 0
        // clear.
        if (gapComposer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (modifierDefaulted != 0) {
                actualModifier = Modifier$Companion.$$INSTANCE;
            }
            if (busyDefaulted != 0) {
                secondaryBusy = false;
            }
            // iconBusy false and a null onIconClick are passed together with defaults 48, which
            // sets bits 0x10 and 0x20, so the full overload replaces both with its own defaults;
            // showIconButton false is marked static by 0xc00000. secondaryBusy's flags move from
            // bits 13–15 up by 6 to bits 19–21, and the first four slots line up unchanged.
            ReleaseDownloadButtons(onPrimaryClick, secondaryEnabled, onSecondaryClick, actualModifier, false, null,
                    secondaryBusy, false, gapComposer,
                    dirty & 0xe | 0xc00000 | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | dirty << 6 & 0x380000, 48);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = gapComposer.endRestartGroup();
        // The block captures the original defaults, so on a restart omitted parameters are filled
        // in again rather than taken as passed.
        if (endRestartGroup != null) {
            endRestartGroup.block = new CheckboxKt$$ExternalSyntheticLambda1(onPrimaryClick, secondaryEnabled,
                    onSecondaryClick, actualModifier, secondaryBusy, changed, defaults);
        }
    }
}
