/*
 * Wraps a TracearrHistoryViewModel as a no-argument callback whose action depends on $r8$classId:
 * values 0 and 1 call refresh, and any other value clears the selection by setting
 * _selectedSession to null.
 */
package com.ixdavo.arrmatey.ui.screens;

import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrHistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TracearrHistoryScreenKt$ViewModelAction implements Function0 {
    public final byte $r8$classId;
    public final TracearrHistoryViewModel f$0;

    @Override
    public final Object invoke() {
        TracearrHistoryViewModel tracearrHistoryViewModel = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                tracearrHistoryViewModel.refresh();
                return Unit.INSTANCE;
            case 1:
                tracearrHistoryViewModel.refresh();
                return Unit.INSTANCE;
            default:
                // Setting null removes the session stored by the row click handlers in
                // TracearrHistoryScreenKt$HistoryItemContent.
                tracearrHistoryViewModel._selectedSession.setValue(null);
                return Unit.INSTANCE;
        }
    }

    public TracearrHistoryScreenKt$ViewModelAction(TracearrHistoryViewModel tracearrHistoryViewModel, byte b) {
        this.$r8$classId = b;
        this.f$0 = tracearrHistoryViewModel;
    }
}
