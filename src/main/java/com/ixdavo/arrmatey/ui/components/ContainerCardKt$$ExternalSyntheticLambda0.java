/*
 * Builds a three-argument composable callback that lays the captured content out in a Column. The
 * Column is padded by the captured PaddingValues and uses the captured vertical arrangement and
 * horizontal alignment. invoke ignores its first (scope) argument, casts the second to GapComposer
 * and the third to the int change flags, then asks the composer whether the group must run. If so,
 * it pads Modifier.Companion and calls ColumnKt.Column with the arrangement, alignment and
 * content; if not, skipToGroupEnd keeps what was emitted before. Every call returns Unit.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContainerCardKt$$ExternalSyntheticLambda0 implements Function3 {
    /**
     * Picks the branch in invoke; case 0 and the default branch take identical steps, so any value
     * yields the same column.
     */
    public final byte $r8$classId;
    public final PaddingValues f$0;
    public final Arrangement.Vertical f$1;
    public final Alignment.Horizontal f$2;
    public final ComposableLambdaImpl f$3;

    public ContainerCardKt$$ExternalSyntheticLambda0(PaddingValues paddingValues, Arrangement.Vertical vertical, Alignment.Horizontal horizontal, ComposableLambdaImpl composableLambdaImpl, byte b) {
        this.$r8$classId = b;
        this.f$0 = paddingValues;
        this.f$1 = vertical;
        this.f$2 = horizontal;
        this.f$3 = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        byte b = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        ComposableLambdaImpl content = this.f$3;
        Alignment.Horizontal horizontal = this.f$2;
        Arrangement.Vertical vertical = this.f$1;
        PaddingValues paddingValues = this.f$0;
        switch (b) {
            case 0: {
                GapComposer composer = (GapComposer) composerObject;
                int intValue = (Integer) changedObject;
                // Only bits 0 and 4 are tested: flags of 0x10 mask to 16 and give false, while
                // 0x11 (17) or 0 give true.
                boolean changedAny = (intValue & 0x11) != 16;
                if (composer.shouldExecute(changedAny, intValue & 1)) {
                    Modifier padding = PaddingKt.padding(companion, paddingValues);
                    // The content runs inside the column, so whatever it emits becomes its
                    // children.
                    ColumnKt.Column(padding, vertical, horizontal, (Function3) content, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                GapComposer composer2 = (GapComposer) composerObject;
                int intValue2 = (Integer) changedObject;
                boolean changedAny2 = (intValue2 & 0x11) != 16;
                int forceExecute = intValue2 & 1;
                if (composer2.shouldExecute(changedAny2, forceExecute)) {
                    Modifier padding2 = PaddingKt.padding(companion, paddingValues);
                    ColumnKt.Column(padding2, vertical, horizontal, (Function3) content, composer2, 0, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            }
        }
        return unit;
    }
}
