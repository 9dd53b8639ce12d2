/*
 * Renders one row of a lazy Tracearr history list as a composable taking the item scope, index,
 * composer and changed mask. $r8$classId chooses the row type: branch 0 reads a
 * TracearrStreamSession from $items and shows a TracearrStreamCard, and any other value reads a
 * TracearrHistoryItem and shows a TracearrHistoryCard. In both, tapping the card stores a stream
 * session in the view model's _selectedSession, and history items are first converted with
 * toStreamSession.
 */
package com.ixdavo.arrmatey.ui.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;

import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession;
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrHistoryViewModel;
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrHistoryCardKt;
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrStreamCardKt;

import io.ktor.util.TracearrStreamSessionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class TracearrHistoryScreenKt$HistoryItemContent implements Function4 {
    public final byte $r8$classId;
    /**
     * Rows are looked up by index, so each index must be below $items.size(), and the elements
     * must match the branch's row type, or the get or the cast throws.
     */
    public final List $items;
    public final TracearrHistoryViewModel $viewModel$inlined;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$r8$classId) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                // If the caller left the scope bits empty, the composer compares the scope and
                // records 4 for changed or 2 for unchanged; the index gets 32 or 16 the same way.
                if (($changed & 6) == 0) {
                    $changed |= ((GapComposer) composer).changed(lazyItemScope) ? 4 : 2;
                }
                if (($changed & 48) == 0) {
                    $changed |= ((GapComposer) composer).changed(intValue) ? 32 : 16;
                }
                // Worked example: a mask arriving as 0 with both values unchanged becomes 2 | 16 =
                // 18, and 18 & 147 is 18, not 146, so the first shouldExecute argument is true.
                if (((GapComposer) composer).shouldExecute(($changed & 147) != 146, $changed & 1)) {
                    TracearrStreamSession item = (TracearrStreamSession) this.$items.get(intValue);
                    ((GapComposer) composer).startReplaceGroup(1778911918);
                    TracearrHistoryViewModel viewModel = this.$viewModel$inlined;
                    GapComposer gapComposer = (GapComposer) composer;
                    // The click lambda is rebuilt only when the view model or row item instance
                    // changes, so a row never keeps selecting an item it no longer shows.
                    boolean changed = gapComposer.changedInstance(viewModel) | gapComposer.changedInstance(item);
                    Object rememberedValue = gapComposer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0<Unit>) () -> { viewModel._selectedSession.setValue(item); return Unit.INSTANCE; };
                        gapComposer.updateRememberedValue(rememberedValue);
                    }
                    // The modifier is left to its default (the mask's bit for the second parameter).
                    TracearrStreamCardKt.TracearrStreamCard(item, null, (Function0) rememberedValue, (Composer) gapComposer, 8, 2);
                    gapComposer.endReplaceGroup();
                } else {
                    ((GapComposer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int intValue2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int $changed2 = ((Number) obj4).intValue();
                if (($changed2 & 6) == 0) {
                    $changed2 |= ((GapComposer) composer2).changed(lazyItemScope2) ? 4 : 2;
                }
                if (($changed2 & 48) == 0) {
                    $changed2 |= ((GapComposer) composer2).changed(intValue2) ? 32 : 16;
                }
                if (((GapComposer) composer2).shouldExecute(($changed2 & 147) != 146, $changed2 & 1)) {
                    // Same flow as branch 0 but for history entries, under a different
                    // replace-group key.
                    TracearrHistoryItem item2 = (TracearrHistoryItem) this.$items.get(intValue2);
                    ((GapComposer) composer2).startReplaceGroup(-622946249);
                    TracearrHistoryViewModel viewModel2 = this.$viewModel$inlined;
                    GapComposer gapComposer2 = (GapComposer) composer2;
                    boolean changed2 = gapComposer2.changedInstance(viewModel2) | gapComposer2.changedInstance(item2);
                    Object rememberedValue2 = gapComposer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // toStreamSession runs inside the click lambda, so a history item is
                        // converted only when its row is tapped.
                        rememberedValue2 = (Function0<Unit>) () -> { viewModel2._selectedSession.setValue(TracearrStreamSessionsKt.toStreamSession(item2)); return Unit.INSTANCE; };
                        gapComposer2.updateRememberedValue(rememberedValue2);
                    }
                    TracearrHistoryCardKt.TracearrHistoryCard(item2, null, (Function0) rememberedValue2, (Composer) gapComposer2, 8, 2);
                    gapComposer2.endReplaceGroup();
                } else {
                    ((GapComposer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public TracearrHistoryScreenKt$HistoryItemContent(List list, TracearrHistoryViewModel tracearrHistoryViewModel, byte b) {
        this.$r8$classId = b;
        this.$items = list;
        this.$viewModel$inlined = tracearrHistoryViewModel;
    }
}
