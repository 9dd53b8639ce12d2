/*
 * Wraps a TautulliUsersViewModel as a no-argument Kotlin function that calls refresh on it and
 * returns Unit, so it can be passed wherever a Function0 callback is expected.
 */
package com.ixdavo.arrmatey.ui.screens;

import com.ixdavo.arrmatey.tautulli.viewmodel.TautulliUsersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TautulliUsersScreenKt$RefreshAction implements Function0 {
    public final byte $r8$classId;
    public final TautulliUsersViewModel f$0;

    @Override
    public final Object invoke() {
        TautulliUsersViewModel tautulliUsersViewModel = this.f$0;
        // Every value of $r8$classId reaches the same refresh call, so the byte given to the
        // constructor does not change what invoke does.
        switch (this.$r8$classId) {
            case 0:
                tautulliUsersViewModel.refresh();
                return Unit.INSTANCE;
            default:
                tautulliUsersViewModel.refresh();
                return Unit.INSTANCE;
        }
    }

    public TautulliUsersScreenKt$RefreshAction(TautulliUsersViewModel tautulliUsersViewModel, byte b) {
        this.$r8$classId = b;
        this.f$0 = tautulliUsersViewModel;
    }
}
