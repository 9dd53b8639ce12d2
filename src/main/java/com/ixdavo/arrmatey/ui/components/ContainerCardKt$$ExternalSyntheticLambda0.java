package com.ixdavo.arrmatey.ui.components;

import androidx.compose.foundation.layout.Arrangement$Vertical;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Updater$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Column body for a container card: a padded column with the captured arrangement and alignment,
 * with the captured content run inside it. Both switch branches do the same work, so $r8$classId
 * does not change the output.
 */
public final class ContainerCardKt$$ExternalSyntheticLambda0 implements Function3 {
    public final byte $r8$classId;
    public final PaddingValues f$0;
    public final Arrangement$Vertical f$1;
    public final Alignment$Horizontal f$2;
    public final ComposableLambdaImpl f$3;

    /**
     * The byte only picks the switch branch in invoke. The other four values are kept as given and
     * reused on every invocation.
     */
    public ContainerCardKt$$ExternalSyntheticLambda0(PaddingValues paddingValues, Arrangement$Vertical vertical, Alignment$Horizontal horizontal, ComposableLambdaImpl composableLambdaImpl, byte b) {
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
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        Updater$$ExternalSyntheticLambda0 setModifier = ComposeUiNode$Companion.SetModifier;
        Updater$$ExternalSyntheticLambda0 setCompositeKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
        Updater$$ExternalSyntheticLambda0 setResolvedCompositionLocals = ComposeUiNode$Companion.SetResolvedCompositionLocals;
        Updater$$ExternalSyntheticLambda0 setMeasurePolicy = ComposeUiNode$Companion.SetMeasurePolicy;
        TextKt$$ExternalSyntheticLambda0 constructor = LayoutNode.Constructor;
        Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
        ComposableLambdaImpl content = this.f$3;
        Alignment$Horizontal horizontal = this.f$2;
        Arrangement$Vertical vertical = this.f$1;
        PaddingValues paddingValues = this.f$0;
        switch (b) {
            case 0: {
                GapComposer composer = (GapComposer) composerObject;
                int intValue = (Integer) changedObject;
                // Bits 0x11 of the changed mask equal 16 only when nothing changed and bit 0 is
                // clear. That is the one case where the body may be skipped. For example, 0x10
                // gives false; 0x00, 0x01 and 0x11 give true.
                boolean changedAny = (intValue & 0x11) != 16;
                if (composer.shouldExecute(intValue & 1, changedAny)) {
                    Modifier padding = OffsetKt.padding(companion, paddingValues);
                    // The measure policy, key hash, composition locals and materialized modifier
                    // are all read before startReusableNode, so they come from the enclosing
                    // scope.
                    ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = AbsoluteAlignment.materializeModifier(composer, padding);
                    ComposeUiNode.Companion_2.getClass();
                    composer.startReusableNode();
                    // A new layout node is built only while inserting. On recomposition the
                    // existing node is reused, so the constructor runs once per node.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Keep this order: measure policy, locals and key hash are written first, then
                    // reconcile_impl runs, and the modifier is applied only after it.
                    Updater.set_impl(composer, measurePolicy, setMeasurePolicy);
                    Updater.set_impl(composer, currentCompositionLocalScope, setResolvedCompositionLocals);
                    Updater.set_impl(composer, compositeKeyHash, setCompositeKeyHash);
                    Updater.reconcile_impl(composer);
                    Updater.set_impl(composer, materializeModifier, setModifier);
                    // The content runs between startReusableNode and end, so whatever it emits
                    // becomes children of this column. 6 is the changed mask handed to it.
                    content.invoke(columnScopeInstance, composer, Integer.valueOf(6));
                    // Closes the node opened by startReusableNode. Every started node must end
                    // here, or the group structure no longer matches.
                    composer.end(true);
                } else {
                    // Nothing changed, so the output from the previous composition is kept as it
                    // is.
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                GapComposer composer2 = (GapComposer) composerObject;
                int intValue2 = (Integer) changedObject;
                boolean changedAny2 = (intValue2 & 0x11) != 16;
                int forceExecute = intValue2 & 1;
                if (composer2.shouldExecute(forceExecute, changedAny2)) {
                    Modifier padding2 = OffsetKt.padding(companion, paddingValues);
                    ColumnMeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(vertical, horizontal, composer2, 0);
                    int compositeKeyHash2 = Long.hashCode(composer2.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap currentCompositionLocalScope2 = composer2.currentCompositionLocalScope();
                    Modifier materializeModifier2 = AbsoluteAlignment.materializeModifier(composer2, padding2);
                    ComposeUiNode.Companion_2.getClass();
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set_impl(composer2, measurePolicy2, setMeasurePolicy);
                    Updater.set_impl(composer2, currentCompositionLocalScope2, setResolvedCompositionLocals);
                    Updater.set_impl(composer2, compositeKeyHash2, setCompositeKeyHash);
                    Updater.reconcile_impl(composer2);
                    Updater.set_impl(composer2, materializeModifier2, setModifier);
                    content.invoke(columnScopeInstance, composer2, Integer.valueOf(6));
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            }
        }
        return unit;
    }
}
