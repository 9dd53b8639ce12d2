/*
 * Draws two parts of a Compose form for an author: a media-type selector and a card of pickers and
 * a checkbox. Each method reads the caller's change flags and compares each argument with the
 * value stored from the previous pass. It skips its body only when every argument is reported
 * unchanged and no forced run is asked for. The selector builds a full-width column holding a
 * segmented button row and an end-aligned text button. The section builds a card that shows only
 * the pickers whose lists are non-empty. Neither method stores a selected value; choices go out
 * through the callbacks passed in, so the caller must pass the new values on the next call.
 */
package com.ixdavo.arrmatey.ui.sheets.components;

import androidx.camera.camera2.internal.ZslControlImpl$$ExternalSyntheticLambda0;
import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TextKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Updater$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType;
import com.ixdavo.arrmatey.arr.api.model.BookMediaType;
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile;
import com.ixdavo.arrmatey.arr.api.model.QualityProfile;
import com.ixdavo.arrmatey.arr.api.model.QualityProfile$Companion;
import com.ixdavo.arrmatey.arr.api.model.RootFolder;
import com.ixdavo.arrmatey.arr.api.model.RootFolder$Companion;
import com.ixdavo.arrmatey.ui.components.AppIconKt;
import com.ixdavo.arrmatey.ui.components.DropdownPickerKt;
import com.ixdavo.arrmatey.ui.components.MediaViewKt;
import com.ixdavo.arrmatey.ui.screens.RequestsScreenKt$$ExternalSyntheticLambda7;
import com.ixdavo.arrmatey.ui.sheets.AddMovieSheetKt$$ExternalSyntheticLambda17;
import com.ixdavo.arrmatey.ui.tabs.DiscoverTabKt$$ExternalSyntheticLambda1;

import io.ktor.client.plugins.HttpRequestRetryConfig$$ExternalSyntheticLambda0;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds the two composables as static methods with no fields, so every call depends only on its
 * arguments and the composer.
 */
public abstract class ChaptarrAuthorFormComponentsKt {
    /**
     * mediaType must be non-null because its ordinal feeds the change check. onMediaTypeSelected
     * goes to the segmented row's content and onClick to the trailing text button.
     */
    public static final void ChaptarrMediaTypeSelector(final BookMediaType mediaType, final Function1<? super BookMediaType, Unit> onMediaTypeSelected, final Function0<Unit> onClick, Modifier modifier, Composer composer, final int changed) {
        Modifier modifier3;
        GapComposer composerStartRestartGroup = (GapComposer) composer;
        composerStartRestartGroup.startRestartGroup(-425604739);
        // Packs three bits per argument above bit 0: 4 or 2 for mediaType changed or same, 32 or
        // 16 for onMediaTypeSelected, 256 or 128 for onClick, and a fixed 3072 for the modifier
        // slot. Caller bits are ORed in unmasked, so a caller that sets bit 0 forces the body to
        // run.
        int dirty = changed | (composerStartRestartGroup.changed(mediaType.ordinal()) ? 4 : 2)
                | (composerStartRestartGroup.changedInstance(onMediaTypeSelected) ? 32 : 16)
                | (composerStartRestartGroup.changedInstance(onClick) ? 256 : 128) | 3072;
        // 1171 selects bit 0 plus the low bit of each of the four slots (2+16+128+1024). The body
        // is skipped only when those bits read exactly 1170, meaning every slot says same.
        // Example: a new onClick sets 256 instead of 128, so bit 128 is missing, the mask gives
        // 1042, and the column is redrawn.
        if (composerStartRestartGroup.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Modifier$Companion companion2 = Modifier$Companion.$$INSTANCE;
            Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(companion2, 1.0f);
            // Column children are spaced 2 dp apart and aligned to the start edge.
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(new Arrangement$SpacedAligned(2.0f, true, new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11)), Alignment$Companion.Start, composerStartRestartGroup, 6);
            int iHashCode = Long.hashCode(composerStartRestartGroup.compositeKeyHashCode);
            PersistentCompositionLocalHashMap currentCompositionLocalScope = composerStartRestartGroup.currentCompositionLocalScope();
            Modifier modifierMaterializeModifier = AbsoluteAlignment.materializeModifier(composerStartRestartGroup, modifierFillMaxWidth);
            ComposeUiNode.Companion_2.getClass();
            // Opens the column's layout node. A new node is created on first insertion and the
            // existing one is reused on later passes; the setters below run between this open and
            // the matching end(true).
            composerStartRestartGroup.startReusableNode();
            boolean inserting = composerStartRestartGroup.inserting;
            TextKt$$ExternalSyntheticLambda0 constructor = LayoutNode.Constructor;
            if (inserting) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Updater$$ExternalSyntheticLambda0 setMeasurePolicy = ComposeUiNode$Companion.SetMeasurePolicy;
            // Each set_impl applies its value to the node through the given setter. The setters
            // are read once here and reused for the row below.
            Updater.set_impl(composerStartRestartGroup, columnMeasurePolicy, setMeasurePolicy);
            Updater$$ExternalSyntheticLambda0 setResolvedCompositionLocals = ComposeUiNode$Companion.SetResolvedCompositionLocals;
            Updater.set_impl(composerStartRestartGroup, currentCompositionLocalScope, setResolvedCompositionLocals);
            Integer compositeKeyHash = iHashCode;
            Updater$$ExternalSyntheticLambda0 setCompositeKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
            Updater.set_impl(composerStartRestartGroup, compositeKeyHash, setCompositeKeyHash);
            Updater.reconcile_impl(composerStartRestartGroup);
            Updater$$ExternalSyntheticLambda0 setModifier = ComposeUiNode$Companion.SetModifier;
            Updater.set_impl(composerStartRestartGroup, modifierMaterializeModifier, setModifier);
            // The segmented row spans the full width. Its content is a remembered lambda holding
            // mediaType and onMediaTypeSelected, under a fixed key so the same instance survives
            // across passes.
            TabRowKt.SingleChoiceSegmentedButtonRow_uFdPcIQ(SizeKt.fillMaxWidth(companion2, 1.0f), 0.0f, Expect_jvmKt.rememberComposableLambda(1426683602, new DiscoverTabKt$$ExternalSyntheticLambda1(mediaType, onMediaTypeSelected, (byte) 26), composerStartRestartGroup), composerStartRestartGroup, 390);
            Modifier modifierFillMaxWidth2 = SizeKt.fillMaxWidth(companion2, 1.0f);
            // Second node, nested inside the column: a full-width row whose child is pushed to the
            // end and aligned to the top. It follows the same open, set and end sequence as the
            // column.
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(OffsetKt.End_2, Alignment$Companion.Top, composerStartRestartGroup, 6);
            int iHashCode2 = Long.hashCode(composerStartRestartGroup.compositeKeyHashCode);
            PersistentCompositionLocalHashMap currentCompositionLocalScope2 = composerStartRestartGroup.currentCompositionLocalScope();
            Modifier modifierMaterializeModifier2 = AbsoluteAlignment.materializeModifier(composerStartRestartGroup, modifierFillMaxWidth2);
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.inserting) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Updater.set_impl(composerStartRestartGroup, rowMeasurePolicy, setMeasurePolicy);
            Updater.set_impl(composerStartRestartGroup, currentCompositionLocalScope2, setResolvedCompositionLocals);
            // Passes the row's hash, the composer and the hash setter to a shared helper, in the
            // place of the inline hash step used for the column.
            IntIntPair$$ExternalSyntheticOutline0.m(iHashCode2, composerStartRestartGroup, setCompositeKeyHash, composerStartRestartGroup);
            Updater.set_impl(composerStartRestartGroup, modifierMaterializeModifier2, setModifier);
            // The text button calls onClick and has 4 dp of padding on the left and right. dirty
            // >> 6 & 14 moves onClick's slot (bits 7 to 9) down to bits 1 to 3, which is the
            // callee's first slot. For example, a changed onClick gives 256 >> 6 = 4, which tells
            // TextButton its first argument differs.
            CardKt.TextButton(onClick, null, false, null, null, new PaddingValuesImpl(4.0f, 0.0f, 4.0f, 0.0f), ComposableSingletons$ChaptarrAuthorFormComponentsKt.lambda$1077537350, composerStartRestartGroup, dirty >> 6 & 14 | 0x30c00000, 382);
            // The first end closes the row node and the second closes the column node, matching
            // the two startReusableNode calls in reverse order.
            composerStartRestartGroup.end(true);
            composerStartRestartGroup.end(true);
            modifier3 = companion2;
        } else {
            // On a skipped pass the runtime keeps this group's previous output untouched.
            composerStartRestartGroup.skipToGroupEnd();
            modifier3 = modifier;
        }
        // endRestartGroup returns null when nothing read in the group can trigger a recomposition,
        // so no restart block is set in that case.
        RecomposeScopeImpl endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the original arguments, the raw changed flags and the
            // modifier chosen in the branch above.
            endRestartGroup.block = new RequestsScreenKt$$ExternalSyntheticLambda7(mediaType, changed, onMediaTypeSelected, onClick, modifier3, (byte) 26);
        }
    }

    /**
     * Takes four picker groups (root folder, monitor type, quality profile, metadata profile),
     * each given as a list, a current value, a callback and a label. It also takes a checkbox with
     * its state, callback and label. enabled is passed to every picker and to the checkbox. The
     * three ints carry the caller's change flags: ten arguments each for the first two words, and
     * the modifier and enabled in the third.
     */
    public static final void ChaptarrMediaSection(final String title, final List<RootFolder> rootFolders, final RootFolder rootFolder, final Function1<? super RootFolder, Unit> onRootFolderSelected, final String rootFolderLabel, final List<? extends AuthorMonitorType> monitorTypes, final AuthorMonitorType monitorType, final Function1<? super AuthorMonitorType, Unit> onMonitorTypeSelected, final String monitorTypeLabel, final boolean checked, final Function1<? super Boolean, Unit> onCheckedChange, final String checkboxLabel, final List<? extends QualityProfile> qualityProfiles, final QualityProfile qualityProfile, final Function1<? super QualityProfile, Unit> onQualityProfileSelected, final String qualityProfileLabel, final List<? extends MetadataProfile> metadataProfiles, final MetadataProfile metadataProfile, final Function1<? super MetadataProfile, Unit> onMetadataProfileSelected, final String metadataProfileLabel, Modifier modifier, final boolean enabled, Composer composer, final int changed, final int changed1, final int changed2) {
        int dirty;
        int dirty1;
        Modifier modifier2;
        GapComposer composerStartRestartGroup = (GapComposer) composer;
        composerStartRestartGroup.startRestartGroup(1370817799);
        // Each argument is compared only when the caller left its slot bits at zero; if the caller
        // already knows it is same or different, that answer is kept. title, for instance, adds 4
        // when it changed and 2 when it did not.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // For lists and profile objects, the slot's high bit (64 here) chooses the test. When
            // it is set, the value is compared by reference with changedInstance; when it is
            // clear, it is compared by value with changed.
            dirty |= ((changed & 64) == 0 ? composerStartRestartGroup.changed(rootFolders) : composerStartRestartGroup.changedInstance(rootFolders)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composerStartRestartGroup.changed(rootFolder) : composerStartRestartGroup.changedInstance(rootFolder)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onRootFolderSelected) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup.changed(rootFolderLabel) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= ((changed & 262144) == 0 ? composerStartRestartGroup.changed(monitorTypes) : composerStartRestartGroup.changedInstance(monitorTypes)) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            // monitorType is compared by ordinal, so it must not be null.
            dirty |= composerStartRestartGroup.changed(monitorType.ordinal()) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onMonitorTypeSelected) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composerStartRestartGroup.changed(monitorTypeLabel) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composerStartRestartGroup.changed(checked) ? 536870912 : 268435456;
        }
        // The second flag word starts again at bit 1 and covers onCheckedChange through
        // metadataProfileLabel in the same three-bit slots.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerStartRestartGroup.changedInstance(onCheckedChange) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= composerStartRestartGroup.changed(checkboxLabel) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= ((changed1 & 512) == 0 ? composerStartRestartGroup.changed(qualityProfiles) : composerStartRestartGroup.changedInstance(qualityProfiles)) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= ((changed1 & 4096) == 0 ? composerStartRestartGroup.changed(qualityProfile) : composerStartRestartGroup.changedInstance(qualityProfile)) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            dirty1 |= composerStartRestartGroup.changedInstance(onQualityProfileSelected) ? 16384 : 8192;
        }
        if ((changed1 & 196608) == 0) {
            dirty1 |= composerStartRestartGroup.changed(qualityProfileLabel) ? 131072 : 65536;
        }
        if ((changed1 & 1572864) == 0) {
            dirty1 |= ((changed1 & 2097152) == 0 ? composerStartRestartGroup.changed(metadataProfiles) : composerStartRestartGroup.changedInstance(metadataProfiles)) ? 1048576 : 524288;
        }
        if ((changed1 & 12582912) == 0) {
            dirty1 |= ((changed1 & 16777216) == 0 ? composerStartRestartGroup.changed(metadataProfile) : composerStartRestartGroup.changedInstance(metadataProfile)) ? 8388608 : 4194304;
        }
        if ((changed1 & 100663296) == 0) {
            dirty1 |= composerStartRestartGroup.changedInstance(onMetadataProfileSelected) ? 67108864 : 33554432;
        }
        if ((changed1 & 805306368) == 0) {
            dirty1 |= composerStartRestartGroup.changed(metadataProfileLabel) ? 536870912 : 268435456;
        }
        // 6 gives the modifier slot its same bit (2), so only enabled can make this word fail the
        // skip test.
        int dirty2 = changed2 | 6;
        if ((changed2 & 48) == 0) {
            dirty2 |= composerStartRestartGroup.changed(enabled) ? 32 : 16;
        }
        // 306783378 is the sum of the same bits of ten slots (2, 16, 128, up to 268435456), and
        // 306783379 adds the force bit. The body is skipped only if both full words read exactly
        // that value and the third reads 18 (modifier and enabled both same). Any single changed
        // argument, or a forced call, redraws the card.
        if (composerStartRestartGroup.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 306783379) != 306783378 || (dirty2 & 19) != 18)) {
            // The card uses the theme's surfaceContainerHighest color and large shape, read from
            // composition locals so that theme changes are tracked.
            CardColors cardColors = CardKt.cardColors_ro_MJ88(((ColorScheme) composerStartRestartGroup.consume(ColorSchemeKt.LocalColorScheme)).surfaceContainerHighest, 0L, composerStartRestartGroup, 24576, 14);
            RoundedCornerShape large = ((Shapes) composerStartRestartGroup.consume(ShapesKt.LocalShapes)).large;
            Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
            // Card content: optional title, the pickers and the checkbox
            Function3<ColumnScope, Composer, Integer, Unit> content = (scope, composer2, flags) -> {
                GapComposer contentComposer = (GapComposer) composer2;
                // The content lambda skips itself only when its flags read 16 under mask 17;
                // otherwise it draws every child below in a fixed order.
                if (contentComposer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Every optional child opens a replace group with its own key in both
                    // branches. This lets the runtime tell the shown and hidden forms apart, so
                    // the groups of later children keep their place when one child appears or
                    // disappears.
                    if (title != null) {
                        contentComposer.startReplaceGroup(-443876427);
                        TextStyle titleMedium = ((Typography) contentComposer.consume(TypographyKt.LocalTypography)).titleMedium;
                        // The title is drawn bold in the primary color with the titleMedium style;
                        // a null title draws nothing.
                        TextKt.Text_Nvy7gAk(title, null, ((ColorScheme) contentComposer.consume(ColorSchemeKt.LocalColorScheme)).primary, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, contentComposer, 1572864, 0, 131002);
                        contentComposer.end(false);
                    } else {
                        contentComposer.startReplaceGroup(-443658931);
                        contentComposer.end(false);
                    }
                    Modifier$Companion contentCompanion = Modifier$Companion.$$INSTANCE;
                    // An empty root folder list hides its picker. The monitor type picker and the
                    // checkbox below have no such test, so they are drawn even for an empty
                    // monitorTypes list.
                    if (!rootFolders.isEmpty()) {
                        contentComposer.startReplaceGroup(-443592684);
                        Modifier pickerModifier = SizeKt.fillMaxWidth(contentCompanion, 1.0f);
                        HttpRequestRetryConfig$$ExternalSyntheticLambda0 itemLabel = new HttpRequestRetryConfig$$ExternalSyntheticLambda0((byte) 8);
                        ComposableLambdaImpl pickerLabel = Expect_jvmKt.rememberComposableLambda(-33433680, new AddMovieSheetKt$$ExternalSyntheticLambda17(rootFolderLabel, (byte) 22), contentComposer);
                        RootFolder$Companion rootFolderCompanion = RootFolder.Companion;
                        // The picker receives the items, the current value, the selection
                        // callback, full width, a per-picker item function, the remembered label
                        // built from rootFolderLabel, and enabled near the end of the list.
                        DropdownPickerKt.DropdownPicker(rootFolders, rootFolder, onRootFolderSelected, pickerModifier, itemLabel, null, pickerLabel, false, null, null, null, null, false, enabled, contentComposer, 12586048, 0, 16224);
                        contentComposer.end(false);
                    } else {
                        contentComposer.startReplaceGroup(-443189715);
                        contentComposer.end(false);
                    }
                    Modifier monitorModifier = SizeKt.fillMaxWidth(contentCompanion, 1.0f);
                    HttpRequestRetryConfig$$ExternalSyntheticLambda0 monitorItemLabel = new HttpRequestRetryConfig$$ExternalSyntheticLambda0((byte) 9);
                    ComposableLambdaImpl monitorLabel = Expect_jvmKt.rememberComposableLambda(1255070786, new AddMovieSheetKt$$ExternalSyntheticLambda17(monitorTypeLabel, (byte) 23), contentComposer);
                    DropdownPickerKt.DropdownPicker(monitorTypes, monitorType, onMonitorTypeSelected, monitorModifier, monitorItemLabel, null, monitorLabel, false, null, null, null, null, false, enabled, contentComposer, 12585984, 0, 16224);
                    // The checkbox takes its arguments in a different order: flags first, then the
                    // composer, modifier, label, callback, checked state and enabled.
                    MediaViewKt.LabelledCheckbox(3072, 16, contentComposer, SizeKt.fillMaxWidth(contentCompanion, 1.0f), checkboxLabel, onCheckedChange, checked, enabled);
                    // Quality and metadata profiles follow the same show-if-non-empty rule as root
                    // folders, each under its own group keys.
                    if (!qualityProfiles.isEmpty()) {
                        contentComposer.startReplaceGroup(-442536979);
                        Modifier pickerModifier = SizeKt.fillMaxWidth(contentCompanion, 1.0f);
                        HttpRequestRetryConfig$$ExternalSyntheticLambda0 itemLabel = new HttpRequestRetryConfig$$ExternalSyntheticLambda0((byte) 10);
                        ComposableLambdaImpl pickerLabel = Expect_jvmKt.rememberComposableLambda(1596532175, new AddMovieSheetKt$$ExternalSyntheticLambda17(qualityProfileLabel, (byte) 24), contentComposer);
                        QualityProfile$Companion qualityProfileCompanion = QualityProfile.Companion;
                        DropdownPickerKt.DropdownPicker(qualityProfiles, qualityProfile, onQualityProfileSelected, pickerModifier, itemLabel, null, pickerLabel, false, null, null, null, null, false, enabled, contentComposer, 12586048, 0, 16224);
                        contentComposer.end(false);
                    } else {
                        contentComposer.startReplaceGroup(-442158035);
                        contentComposer.end(false);
                    }
                    if (!metadataProfiles.isEmpty()) {
                        contentComposer.startReplaceGroup(-442087479);
                        Modifier pickerModifier = SizeKt.fillMaxWidth(contentCompanion, 1.0f);
                        HttpRequestRetryConfig$$ExternalSyntheticLambda0 itemLabel = new HttpRequestRetryConfig$$ExternalSyntheticLambda0((byte) 11);
                        ComposableLambdaImpl pickerLabel = Expect_jvmKt.rememberComposableLambda(-1068469266, new AddMovieSheetKt$$ExternalSyntheticLambda17(metadataProfileLabel, (byte) 25), contentComposer);
                        DropdownPickerKt.DropdownPicker(metadataProfiles, metadataProfile, onMetadataProfileSelected, pickerModifier, itemLabel, null, pickerLabel, false, null, null, null, null, false, enabled, contentComposer, 12585984, 0, 16224);
                        contentComposer.end(false);
                    } else {
                        contentComposer.startReplaceGroup(-441704691);
                        contentComposer.end(false);
                    }
                } else {
                    contentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            };
            // ContainerCard fills the width, spaces its children 12 dp apart and receives the
            // content lambda. Remembering that lambda under a fixed key keeps one instance across
            // passes while its captured values are refreshed.
            AppIconKt.ContainerCard(SizeKt.fillMaxWidth(companion, 1.0f), cardColors, large, null, null, null, new Arrangement$SpacedAligned(12.0f, true, new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11)), null, Expect_jvmKt.rememberComposableLambda(540189941, content, composerStartRestartGroup), composerStartRestartGroup, 102236160, 184);
            modifier2 = companion;
        } else {
            composerStartRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        }
        // As in the selector, a null scope means no restart block is needed.
        RecomposeScopeImpl endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            // Re-runs this section when the runtime recomposes it
            Function2<Composer, Integer, Unit> restart = (restartComposer, ignored) -> {
                // changed | 1 sets the force bit, so the re-run draws instead of trusting stale
                // same bits. The other two words go through updateChangedFlags without that bit.
                ChaptarrMediaSection(title, rootFolders, rootFolder, onRootFolderSelected, rootFolderLabel, monitorTypes, monitorType, onMonitorTypeSelected, monitorTypeLabel, checked, onCheckedChange, checkboxLabel, qualityProfiles, qualityProfile, onQualityProfileSelected, qualityProfileLabel, metadataProfiles, metadataProfile, onMetadataProfileSelected, metadataProfileLabel, modifier3, enabled, restartComposer, Updater.updateChangedFlags(changed | 1), Updater.updateChangedFlags(changed1), Updater.updateChangedFlags(changed2));
                return Unit.INSTANCE;
            };
            endRestartGroup.block = restart;
        }
    }
}
