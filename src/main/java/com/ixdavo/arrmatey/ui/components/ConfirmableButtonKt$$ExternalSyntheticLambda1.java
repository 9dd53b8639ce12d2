/*
 * Holds one captured composable content lambda and, depending on classId, acts either as the body
 * of the confirmable button's AnimatedContent or as a lazy grid item body that forwards to the
 * content. For classId 0 it receives the animated state as a Boolean, builds a centred Row node by
 * hand and shows either a warning icon with a localised confirmation prompt or the caller's
 * content. Every other classId checks the item scope for changes and calls the content with it.
 * Both paths read Compose's changed flags and skip their work when their inputs are unchanged and
 * recomposition is not forced.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.animation.AnimatedContentScopeImpl;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;

import com.ixdavo.arrmatey.shared.CommonMainStrings1;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ConfirmableButtonKt$$ExternalSyntheticLambda1 implements Function4 {
    public final byte $r8$classId;
    /**
     * Both branches call this lambda with a scope, the composer and a flags Integer.
     */
    public final ComposableLambdaImpl f$0;

    public ConfirmableButtonKt$$ExternalSyntheticLambda1(ComposableLambdaImpl content, byte classId) {
        this.$r8$classId = classId;
        this.f$0 = content;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        byte classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        boolean defaultExecute = false;
        ComposableLambdaImpl content = this.f$0;
        switch (classId) {
            case 0:
                {
                    AnimatedContentScopeImpl contentScope = (AnimatedContentScopeImpl) first;
                    // confirming comes from the AnimatedContent target passed in, not from a
                    // captured value, because while a transition runs both the outgoing and the
                    // incoming state are composed, each with its own value.
                    boolean confirming = (Boolean) second;
                    Composer composer = (Composer) third;
                    int flags = (Integer) fourth;
                    contentScope.getClass();
                    // Bits 4 to 6 track confirming; when the caller left them unset it is compared
                    // now, adding 32 if changed and 16 if unchanged.
                    if ((flags & 0x30) == 0) {
                        flags |= ((GapComposer) composer).changed(confirming) ? 32 : 16;
                    }
                    // Bits 0, 4 and 7 are kept, and the body is skipped only when they read 144:
                    // confirming unchanged, bit 7 set and bit 0 (force) clear.
                    boolean execute = (flags & 0x91) != 144;
                    int forceFlag = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(forceFlag, execute)) {
                        // Children are centred horizontally and aligned to the vertical centre of
                        // the row.
                        RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Center,
                                Alignment$Companion.CenterVertically, gapComposer, 54);
                        int keyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap locals = gapComposer.currentCompositionLocalScope();
                        Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
                        Modifier modifier = AbsoluteAlignment.materializeModifier(gapComposer, companion);
                        ComposeUiNode.Companion_2.getClass();
                        // The node must be opened before the setters run: on first composition a
                        // new LayoutNode is created, later the existing node is reused, and the
                        // following Updater.set_impl calls then write onto that node.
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
                        if (confirming) {
                            // Distinct replace-group keys for the two branches keep their slots
                            // apart, so flipping confirming replaces one subtree instead of
                            // reusing the other's slots.
                            gapComposer.startReplaceGroup(-68210666);
                            IconKt.Icon_ww6aTOc_2(LazyDslKt.getWarning(), null, null, 0L, gapComposer, 48, 12);
                            OffsetKt.Spacer(gapComposer, SizeKt.width_3ABfNKs(companion, 4.0F));
                            MR.strings.INSTANCE.getClass();
                            // The prompt text is resolved from the shared string resources through
                            // MokoKt.mokoString with the current composer.
                            TextKt.Text_Nvy7gAk(MokoKt.mokoString((StringResource) CommonMainStrings1.are_you_sure$delegate.getValue(),
                                    gapComposer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    null, gapComposer, 0, 0, 262142);
                            gapComposer.end(false);
                        } else {
                            gapComposer.startReplaceGroup(-68026371);
                            // The value 6 marks the scope slot as static: RowScopeInstance is one
                            // shared object, so it never needs comparing.
                            Integer contentFlags = 6;
                            content.invoke(RowScopeInstance.INSTANCE, gapComposer, contentFlags);
                            gapComposer.end(false);
                        }
                        // Closes the node opened by startReusableNode.
                        gapComposer.end(true);
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Any classId other than 0 lands here; the grid item index in the second argument is
            // cast but not used.
            default:
                {
                    LazyGridItemScopeImpl itemScope = (LazyGridItemScopeImpl) first;
                    ((Integer) second).getClass();
                    Composer composer = (Composer) third;
                    int flags = (Integer) fourth;
                    // The first slot tracks the item scope; when unset it is compared now, adding
                    // 4 if changed and 2 if unchanged.
                    if ((flags & 6) == 0) {
                        flags |= ((GapComposer) composer).changed(itemScope) ? 4 : 2;
                    }
                    // Masking bits 0, 1 and 7 gives 130 only when the scope is unchanged, bit 7 is
                    // set and recomposition is not forced, and only that case skips.
                    boolean execute = (flags & 0x83) != 130 ? true : defaultExecute;
                    int forceFlag = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(forceFlag, execute)) {
                        // Only the scope slot (flags & 0xe) is passed on, because the content's
                        // parameter list starts with the scope.
                        content.invoke(itemScope, gapComposer, Integer.valueOf(flags & 0xe));
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
