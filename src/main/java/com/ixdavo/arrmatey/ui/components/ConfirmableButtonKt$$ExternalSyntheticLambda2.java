/*
 * Two composable bodies, chosen by classId, that share one captured confirming flag and one
 * content lambda. With classId 0 it is the button's Row content: it runs an AnimatedContent keyed
 * on confirming, so toggling the flag animates between the content view and the confirmation view
 * built by ConfirmableButtonKt$$ExternalSyntheticLambda1. Any other classId is an
 * AnimatedVisibility body that lays out a Row holding a spacer, whose width depends on confirming,
 * followed by the content. Both skip their work when Compose reports the inputs unchanged and
 * nothing forces recomposition.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.CrossfadeKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ConfirmableButtonKt$$ExternalSyntheticLambda2 implements Function3 {
    public final byte $r8$classId;
    public final boolean f$0;
    public final ComposableLambdaImpl f$1;

    public ConfirmableButtonKt$$ExternalSyntheticLambda2(boolean confirming, ComposableLambdaImpl content, byte classId) {
        this.$r8$classId = classId;
        this.f$0 = confirming;
        this.f$1 = content;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        byte classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        ComposableLambdaImpl content = this.f$1;
        boolean confirming = this.f$0;
        switch (classId) {
            case 0:
                {
                    RowScope rowScope = (RowScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    rowScope.getClass();
                    // Only bits 0 and 4 matter: a value of 16 means the inputs are unchanged and
                    // nothing forces recomposition, so the group is skipped.
                    boolean execute = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(forceFlag, execute)) {
                        // confirming becomes the AnimatedContent target, so each change starts a
                        // transition between the two states.
                        Boolean targetState = confirming;
                        Object rememberedTransition = gapComposer.rememberedValue();
                        // The transition spec is created on first composition and reused from the
                        // slot afterwards; it captures only a constant, so it needs no key.
                        if (rememberedTransition == Composer$Companion.Empty) {
                            rememberedTransition = new MediaListKt$$ExternalSyntheticLambda12((byte) 2);
                            gapComposer.updateRememberedValue(rememberedTransition);
                        }
                        // The label names this transition, and the content lambda is remembered
                        // under a fixed key, so one instance is kept across recompositions.
                        CrossfadeKt.AnimatedContent(targetState, null, (Function1) rememberedTransition, null, "ConfirmableButtonContent", null,
                                Expect_jvmKt.rememberComposableLambda(-1209481360,
                                new ConfirmableButtonKt$$ExternalSyntheticLambda1(content, (byte) 0), gapComposer),
                                gapComposer, 1597824, 42);
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Any classId other than 0 is an AnimatedVisibility body; the scope is only
                    // checked for null.
                    AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    visibilityScope.getClass();
                    boolean execute = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(forceFlag, execute)) {
                        BiasAlignment$Vertical vertical = Alignment$Companion.CenterVertically;
                        // Children start at the leading edge and are centred vertically.
                        RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, gapComposer, 48);
                        int keyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap locals = gapComposer.currentCompositionLocalScope();
                        Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
                        Modifier modifier = AbsoluteAlignment.materializeModifier(gapComposer, companion);
                        ComposeUiNode.Companion_2.getClass();
                        // The layout node is created on first composition or reused afterwards,
                        // and only then are its measure policy, locals, key hash and modifier
                        // written.
                        gapComposer.startReusableNode();
                        if (gapComposer.inserting) {
                            gapComposer.createNode(LayoutNode.Constructor);
                        } else {
                            gapComposer.useNode();
                        }
                        Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                        Updater.set_impl(gapComposer, locals, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                        Updater.set_impl(gapComposer, keyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                        Updater.reconcile_impl(gapComposer);
                        Updater.set_impl(gapComposer, modifier, ComposeUiNode$Companion.SetModifier);
                        // The spacer shrinks from 8 to 6 dp while confirming, which moves the
                        // content slightly toward the start.
                        OffsetKt.Spacer(gapComposer, SizeKt.width_3ABfNKs(companion, confirming ? 6.0F : 8.0F));
                        // Flags 0 leave every change state unset, so the content compares its own
                        // inputs.
                        content.invoke(gapComposer, Integer.valueOf(0));
                        gapComposer.end(true);
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
