/*
 * A composable content lambda that takes a string, the composer and change flags, and emits a
 * full-size Box with top-start alignment holding a DetailHeaderBanner for that string. The
 * banner's boolean is true only when showBanner is set and at least one of hasBackdrop or
 * hasPoster is set. When the composer reports that nothing relevant changed, the lambda skips its
 * group and keeps the previous output.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PersonDetailsHeaderLambda implements Function3 {
    public final boolean showBanner;
    public final boolean hasBackdrop;
    public final boolean hasPoster;

    public PersonDetailsHeaderLambda(boolean showBanner, boolean hasBackdrop, boolean hasPoster) {
        this.showBanner = showBanner;
        this.hasBackdrop = hasBackdrop;
        this.hasPoster = hasPoster;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object value, Object composerArg, Object changedArg) {
        String str = (String) value;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Bits 1–2 both zero mean the caller gave no verdict on the string, so the composer
        // compares it itself: 4 marks it different and 2 marks it the same.
        if ((intValue & 6) == 0) {
            intValue |= ((GapComposer) composer).changed(str) ? 4 : 2;
        }
        boolean fallback = false;
        // Skipping is possible only when the masked flags equal 18, that is, bits 1 and 4 set and
        // bit 0 clear; shouldExecute still gets the final say from bit 0 and its own skipping
        // state.
        boolean execute = (intValue & 0x13) != 18;
        int lowBit = intValue & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(lowBit, execute)) {
            FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
            // The false argument keeps the child from inheriting the Box's minimum constraints,
            // and TopStart pins the banner to the upper-left corner.
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment$Companion.TopStart, false);
            int keyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap currentCompositionLocalScope = gapComposer.currentCompositionLocalScope();
            Modifier materializeModifier = AbsoluteAlignment.materializeModifier(gapComposer, fillMaxSize);
            ComposeUiNode.Companion_2.getClass();
            gapComposer.startReusableNode();
            // A new LayoutNode is created only on first insertion; on recomposition the existing
            // node is reused and only its properties are updated.
            if (gapComposer.inserting) {
                gapComposer.createNode(LayoutNode.Constructor);
            } else {
                gapComposer.useNode();
            }
            Updater.set_impl(gapComposer, maybeCachedBoxMeasurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
            Updater.set_impl(gapComposer, currentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
            Updater.set_impl(gapComposer, keyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
            Updater.reconcile_impl(gapComposer);
            Updater.set_impl(gapComposer, materializeModifier, ComposeUiNode$Companion.SetModifier);
            // Example: showBanner true, hasBackdrop false and hasPoster true give true, while
            // showBanner false gives false whatever the other two hold. Shifting by 3 and masking
            // with 0x70 moves the string's change bits 1–3 into bits 4–6 before they are passed
            // on.
            AppIconKt.DetailHeaderBanner_942rkJo(str, 150.0F,
                    this.showBanner && (this.hasBackdrop || this.hasPoster) ? true : fallback, gapComposer,
                    intValue << 3 & 0x70 | 0x186);
            // Closes the node group opened by startReusableNode.
            gapComposer.end(true);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
