/*
 * Renders the monitoring statistics block. MonitoringStatsSection chooses a panel from the
 * instance type's ordinal and hands it the matching stats object and callbacks. It draws nothing
 * when that object is null or the type has no panel. TautulliStatsSection lays out a full-width
 * column holding a header row (icon, bold title, text button) above a flow row of stat content
 * whose row width depends on the boolean flag. Both composables compute change bits, skip when
 * nothing changed, and register a restart block that replays the call. formatBandwidth turns a
 * number into a localized kbps or Mbps string.
 */
package com.ixdavo.arrmatey.ui.screens.monitoring;

import androidx.camera.camera2.internal.ZslControlImpl$$ExternalSyntheticLambda0;
import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TextKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Updater$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment$Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.ixdavo.arrmatey.instances.model.InstanceType;
import com.ixdavo.arrmatey.monitoring.model.PlaybackSummaryStats;
import com.ixdavo.arrmatey.shared.CommonMainStrings2;
import com.ixdavo.arrmatey.shared.CommonMainStrings21;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrTodayStats;
import com.ixdavo.arrmatey.ui.components.MediaListKt$$ExternalSyntheticLambda17;
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrDashboardStatsSectionKt;
import com.ixdavo.arrmatey.ui.tabs.DiscoverTabKt$$ExternalSyntheticLambda1;
import com.ixdavo.arrmatey.ui.tabs.DownloadsTabKt$$ExternalSyntheticLambda0;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

import org.slf4j.helpers.Util;

public abstract class MonitoringStatsSectionKt {

    /**
     * The caller passes modifier, but the body never applies it. After a run, the restart block
     * captures the Modifier companion instead.
     */
    public static final void MonitoringStatsSection(InstanceType instanceType, PlaybackSummaryStats tautulliStats, TracearrTodayStats tracearrStats, boolean z, Modifier modifier, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-1361447321);
        // Each parameter gets three bits of $changed, starting at bit 1, and bit 0 is the caller's
        // force flag. For example, instanceType uses bits 1 to 3, tautulliStats bits 4 to 6, z
        // bits 10 to 12, and function05 bits 28 to 30. In each slot, 4 marks a changed value and 2
        // an unchanged one. The modifier slot is fixed at 24576, both of its bits set, so it is
        // never compared.
        int $changed = i | (gapComposer.changed(instanceType.ordinal()) ? 4 : 2) | (gapComposer.changed(tautulliStats) ? 32 : 16) | (gapComposer.changedInstance(tracearrStats) ? 256 : 128) | (gapComposer.changed(z) ? 2048 : 1024) | 24576 | (gapComposer.changedInstance(function0) ? 131072 : 65536) | (gapComposer.changedInstance(function02) ? 1048576 : 524288) | (gapComposer.changedInstance(function03) ? 8388608 : 4194304) | (gapComposer.changedInstance(function04) ? 67108864 : 33554432) | (gapComposer.changedInstance(function05) ? 536870912 : 268435456);
        Modifier usedModifier;
        // The body is skipped only when the force bit is clear and every slot reads unchanged,
        // which is the 306783378 pattern under the 306783379 mask.
        if (gapComposer.shouldExecute($changed & 1, ($changed & 306783379) != 306783378)) {
            Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
            // Ordinal 11 shows the Tautulli summary, ordinal 10 the Tracearr dashboard, others show nothing
            switch (instanceType.ordinal()) {
                case 11:
                    gapComposer.startReplaceGroup(-1499907022);
                    // A missing stats object still opens and closes its own replace group, so the
                    // slot layout stays stable when the data arrives later.
                    if (tautulliStats == null) {
                        gapComposer.startReplaceGroup(-1499907023);
                        gapComposer.end(false);
                    } else {
                        gapComposer.startReplaceGroup(-1499907022);
                        // The shifts move parent slots into the callee's positions. Bits 10 to 15
                        // (z, modifier) shift down to slots 1 and 2. Bits 19 to 21 (function02)
                        // land in slot 3. Bits 28 to 30 (function05) land in slot 4. tautulliStats
                        // is not forwarded, so the callee compares it itself.
                        TautulliStatsSection(tautulliStats, z, function02, function05, gapComposer, ((($changed >> 6) & 1008) | (($changed >> 9) & 7168)) | (($changed >> 15) & 57344));
                        gapComposer.end(false);
                    }
                    gapComposer.end(false);
                    break;
                case 10:
                    gapComposer.startReplaceGroup(-1500447073);
                    if (tracearrStats == null) {
                        gapComposer.startReplaceGroup(-1500447074);
                        gapComposer.end(false);
                    } else {
                        gapComposer.startReplaceGroup(-1500447073);
                        // As in the Tautulli branch, z, function0, function02, function03 and
                        // function04 are shifted into the callee's slots. tracearrStats is left
                        // for the callee to compare. The constant 392 adds preset bits for the
                        // fixed arguments, and the final 8 is a separate argument to the callee.
                        TracearrDashboardStatsSectionKt.TracearrDashboardStatsSection(tracearrStats, z, companion, false, function0, function02, function03, function04, gapComposer, 392 | (($changed >> 6) & 112) | (($changed >> 3) & 57344) | (($changed >> 3) & 458752) | (($changed >> 3) & 3670016) | (($changed >> 3) & 29360128), 8);
                        gapComposer.end(false);
                    }
                    gapComposer.end(false);
                    break;
                default:
                    gapComposer.startReplaceGroup(-1499563015);
                    gapComposer.end(false);
                    break;
            }
            usedModifier = companion;
        } else {
            // When skipped, no children run, and the caller's modifier is kept for the restart
            // block.
            gapComposer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // A null scope means nothing read during this pass can trigger recomposition, so no
        // restart block is needed. Otherwise the block re-calls this function with the same
        // arguments and the original i.
        RecomposeScopeImpl recomposeScopeImplEndRestartGroup = gapComposer.endRestartGroup();
        if (recomposeScopeImplEndRestartGroup != null) {
            recomposeScopeImplEndRestartGroup.block = new DownloadsTabKt$$ExternalSyntheticLambda0(instanceType, tautulliStats, tracearrStats, z, usedModifier, function0, function02, function03, function04, function05, i);
        }
    }

    /**
     * Draws the Tautulli summary. A 12 dp column holds a SpaceBetween header row and then a
     * FlowRow. Inside the header, a title row (speed icon, bold statistics text) sits opposite a
     * text button that runs function02. The FlowRow content is built from tautulliStats and
     * function0. The caller's modifier slot always holds the Modifier companion.
     */
    public static final void TautulliStatsSection(PlaybackSummaryStats tautulliStats, boolean z, Function0 function0, Function0 function02, Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(998253298);
        int $changed;
        // Zero in a slot's low two bits means the caller sent no change info. Bit 8 then picks a
        // reference comparison (changedInstance) over an equality comparison (changed).
        if ((i & 6) == 0) {
            $changed = (((i & 8) == 0 ? gapComposer.changed(tautulliStats) : gapComposer.changedInstance(tautulliStats)) ? 4 : 2) | i;
        } else {
            $changed = i;
        }
        if ((i & 48) == 0) {
            $changed |= gapComposer.changed(z) ? 32 : 16;
        }
        Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
        if ((i & 384) == 0) {
            $changed |= gapComposer.changed(companion) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            $changed |= gapComposer.changedInstance(function0) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            $changed |= gapComposer.changedInstance(function02) ? 16384 : 8192;
        }
        // 9362 is the pattern where all five slots read unchanged and the force bit is clear. Only
        // in that case is the whole layout skipped.
        if (gapComposer.shouldExecute($changed & 1, ($changed & 9363) != 9362)) {
            // Outer column
            Modifier columnModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new Arrangement$SpacedAligned(12.0f, true, new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11)), Alignment$Companion.Start, gapComposer, 6);
            // The composite key hash is folded to an int and stored on the node through
            // SetCompositeKeyHash.
            int columnKeyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap columnLocals = gapComposer.currentCompositionLocalScope();
            Modifier columnMaterialized = AbsoluteAlignment.materializeModifier(gapComposer, columnModifier);
            ComposeUiNode.Companion_2.getClass();
            gapComposer.startReusableNode();
            boolean inserting = gapComposer.inserting;
            TextKt$$ExternalSyntheticLambda0 nodeFactory = LayoutNode.Constructor;
            // On first composition a new LayoutNode is created. On later passes the existing node
            // is reused, and the setters below only update what differs.
            if (inserting) {
                gapComposer.createNode(nodeFactory);
            } else {
                gapComposer.useNode();
            }
            Updater$$ExternalSyntheticLambda0 setMeasurePolicy = ComposeUiNode$Companion.SetMeasurePolicy;
            // The setters run in a fixed order: measure policy, then composition locals, then key
            // hash. reconcile_impl and the modifier follow. The header and title rows below repeat
            // this order.
            Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy);
            Updater$$ExternalSyntheticLambda0 setLocals = ComposeUiNode$Companion.SetResolvedCompositionLocals;
            Updater.set_impl(gapComposer, columnLocals, setLocals);
            Integer columnKeyHashBoxed = columnKeyHash;
            Updater$$ExternalSyntheticLambda0 setKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
            Updater.set_impl(gapComposer, columnKeyHashBoxed, setKeyHash);
            Updater.reconcile_impl(gapComposer);
            Updater$$ExternalSyntheticLambda0 setModifier = ComposeUiNode$Companion.SetModifier;
            Updater.set_impl(gapComposer, columnMaterialized, setModifier);

            // Header row: icon and title on the left, action button on the right
            Modifier headerModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            BiasAlignment$Vertical centerVertically = Alignment$Companion.CenterVertically;
            // SpaceBetween pushes the title row to the left and the text button to the right, both
            // centered vertically.
            RowMeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(OffsetKt.SpaceBetween, centerVertically, gapComposer, 54);
            int headerKeyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap headerLocals = gapComposer.currentCompositionLocalScope();
            Modifier headerMaterialized = AbsoluteAlignment.materializeModifier(gapComposer, headerModifier);
            gapComposer.startReusableNode();
            if (gapComposer.inserting) {
                gapComposer.createNode(nodeFactory);
            } else {
                gapComposer.useNode();
            }
            Updater.set_impl(gapComposer, headerPolicy, setMeasurePolicy);
            Updater.set_impl(gapComposer, headerLocals, setLocals);
            IntIntPair$$ExternalSyntheticOutline0.m(headerKeyHash, gapComposer, setKeyHash, gapComposer);
            Updater.set_impl(gapComposer, headerMaterialized, setModifier);

            // The inner row spaces the icon and title 8 dp apart. Its modifier is the bare
            // companion, so it only takes the width it needs.
            RowMeasurePolicy titlePolicy = RowKt.rowMeasurePolicy(new Arrangement$SpacedAligned(8.0f, true, new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11)), centerVertically, gapComposer, 54);
            int titleKeyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap titleLocals = gapComposer.currentCompositionLocalScope();
            Modifier titleMaterialized = AbsoluteAlignment.materializeModifier(gapComposer, companion);
            gapComposer.startReusableNode();
            if (gapComposer.inserting) {
                gapComposer.createNode(nodeFactory);
            } else {
                gapComposer.useNode();
            }
            Updater.set_impl(gapComposer, titlePolicy, setMeasurePolicy);
            Updater.set_impl(gapComposer, titleLocals, setLocals);
            IntIntPair$$ExternalSyntheticOutline0.m(titleKeyHash, gapComposer, setKeyHash, gapComposer);
            Updater.set_impl(gapComposer, titleMaterialized, setModifier);
            // The icon is 20 dp and has a null content description.
            IconKt.Icon_ww6aTOc_2(Util.getSpeed(), null, SizeKt.size_3ABfNKs(companion, 20.0f), 0L, gapComposer, 432, 8);
            MR.strings.INSTANCE.getClass();
            String title = MokoKt.mokoString((StringResource) CommonMainStrings21.statistics$delegate.getValue(), gapComposer);
            TextStyle titleMedium = ((Typography) gapComposer.consume(TypographyKt.LocalTypography)).titleMedium;
            // The title uses the theme's titleMedium style, with bold weight passed separately.
            TextKt.Text_Nvy7gAk(title, null, 0L, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, gapComposer, 1572864, 0, 131006);
            // Each end(true) closes the most recently started node. Here that closes the title
            // row, then the header row, and finally the outer column, so the order must mirror the
            // startReusableNode calls.
            gapComposer.end(true);
            // (($changed >> 12) & 14) moves function02's slot (bits 13 to 15) into the button's
            // first slot. 805306368 marks the content lambda as fixed. The default mask 510 flags
            // arguments 1 to 8 as defaulted, so their nulls and false are placeholders.
            CardKt.TextButton(function02, null, false, null, null, null, ComposableSingletons$MonitoringStatsSectionKt.lambda$318379977, gapComposer, (($changed >> 12) & 14) | 805306368, 510);
            gapComposer.end(true);

            // z chooses 4 rather than 2 for the fifth FlowRow argument. The default mask 40 sets
            // bits 3 and 5, marking the null and the 0 as defaulted placeholders. The remembered
            // lambda keeps key 971140429 across recompositions and is rebuilt with the current
            // tautulliStats and function0.
            OffsetKt.FlowRow(SizeKt.fillMaxWidth(companion, 1.0f), new Arrangement$SpacedAligned(12.0f, true, new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11)), new Arrangement$SpacedAligned(12.0f, true, new ZslControlImpl$$ExternalSyntheticLambda0((byte) 11)), null, z ? 4 : 2, 0, Expect_jvmKt.rememberComposableLambda(971140429, new DiscoverTabKt$$ExternalSyntheticLambda1(tautulliStats, function0, (byte) 20), gapComposer), gapComposer, 1573302, 40);
            gapComposer.end(true);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScopeImplEndRestartGroup = gapComposer.endRestartGroup();
        if (recomposeScopeImplEndRestartGroup != null) {
            // The restart block replays the call with the original i, not the computed $changed.
            recomposeScopeImplEndRestartGroup.block = new MediaListKt$$ExternalSyntheticLambda17(tautulliStats, z, function0, function02, i);
        }
    }

    /**
     * Values of 1000 or more become the bandwidth_mbps string with one decimal. Anything below
     * 1000, including zero and negative values, becomes the bandwidth_kbps string with the raw
     * number. Each branch uses its own replace group key, so switching branches replaces the slot
     * contents instead of mixing them.
     */
    public static final String formatBandwidth(long stats, GapComposer composer) {
        String strMokoString;
        if (stats >= 1000) {
            composer.startReplaceGroup(-518076814);
            // Dividing by 100, rounding, then dividing by 10 keeps one decimal. For example, 1234
            // becomes 12.34, rounds to 12, and gives 1.2. 1950 becomes 19.5, rounds up to 20, and
            // gives 2.0.
            double roundUnit = ((double) MathKt.roundToLong(stats / 100.0d)) / 10.0d;
            // Whole results drop the trailing ".0", so 2.0 prints as "2", while 1.2 stays "1.2".
            String string = roundUnit % 1 == 0.0d ? String.valueOf((long) roundUnit) : String.valueOf(roundUnit);
            MR.strings.INSTANCE.getClass();
            strMokoString = MokoKt.mokoString((StringResource) CommonMainStrings2.bandwidth_mbps$delegate.getValue(), new Object[]{string}, composer);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-517898223);
            MR.strings.INSTANCE.getClass();
            // Below 1000 the value is boxed and passed unchanged as the single format argument.
            strMokoString = MokoKt.mokoString((StringResource) CommonMainStrings2.bandwidth_kbps$delegate.getValue(), new Object[]{Long.valueOf(stats)}, composer);
            composer.end(false);
        }
        return strMokoString;
    }
}
