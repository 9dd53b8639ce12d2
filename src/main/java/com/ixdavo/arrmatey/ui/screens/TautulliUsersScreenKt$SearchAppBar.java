/*
 * Builds the search app bar as a composable two-argument function taking the composer and its
 * changed mask. Each of the three branches, picked by $r8$classId, renders ArrAppBarWithSearch
 * bound to the shared TextFieldState in f$0, passes the search string from MR.strings, and wraps
 * the callback in f$1 in a remembered composable lambda. The branches differ only in the group key
 * and in which lambda class wraps the callback. TautulliUsersScreen creates branch 0 with its
 * search state and its back-navigation callback.
 */
package com.ixdavo.arrmatey.ui.screens;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.Expect_jvmKt;

import com.ixdavo.arrmatey.shared.CommonMainStrings18_androidMainKt;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearchKt;
import com.ixdavo.arrmatey.utils.MokoKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TautulliUsersScreenKt$SearchAppBar implements Function2 {
    /**
     * Chooses the body that invoke runs: 0, 1, or any other value for the last branch.
     */
    public final byte $r8$classId;
    public final TextFieldState f$0;
    /**
     * Callback placed inside the app bar's lambda; TautulliUsersScreen passes its onNavigateBack
     * here.
     */
    public final Function0 f$1;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                GapComposer composer = (GapComposer) obj;
                int $changed = ((Integer) obj2).intValue();
                // The body runs only when shouldExecute reports work to do; otherwise
                // skipToGroupEnd keeps the bar composed last time.
                if (composer.shouldExecute(1 & $changed, ($changed & 3) != 2)) {
                    String mokoString = MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSearch(MR.strings.INSTANCE), composer);
                    // The numeric key given to rememberComposableLambda differs per branch, so
                    // each branch keeps its own remembered lambda.
                    ArrAppBarWithSearchKt.ArrAppBarWithSearch(this.f$0, null, null, false, null, mokoString, null, null,
                            Expect_jvmKt.rememberComposableLambda(-1377561732,
                                    new ArrSearchScreenKt$$ExternalSyntheticLambda4(this.f$1, (byte) 25), composer),
                            null, null, null, composer, 805306368, 0, 7646);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                GapComposer composer2 = (GapComposer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                // Same as branch 0, except the callback is wrapped in
                // TracearrUsersScreenKt$$ExternalSyntheticLambda3 with byte 0 under a separate
                // key.
                if (composer2.shouldExecute(1 & $changed2, ($changed2 & 3) != 2)) {
                    String mokoString2 = MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSearch(MR.strings.INSTANCE), composer2);
                    ArrAppBarWithSearchKt.ArrAppBarWithSearch(this.f$0, null, null, false, null, mokoString2, null, null,
                            Expect_jvmKt.rememberComposableLambda(-214160147,
                                    new TracearrUsersScreenKt$$ExternalSyntheticLambda3(this.f$1, (byte) 0), composer2),
                            null, null, null, composer2, 805306368, 0, 7646);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                GapComposer composer3 = (GapComposer) obj;
                int $changed3 = ((Integer) obj2).intValue();
                // Any other $r8$classId lands here and wraps the callback with byte 1 of the
                // lambda class used by branch 1.
                if (composer3.shouldExecute(1 & $changed3, ($changed3 & 3) != 2)) {
                    String mokoString3 = MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSearch(MR.strings.INSTANCE), composer3);
                    ArrAppBarWithSearchKt.ArrAppBarWithSearch(this.f$0, null, null, false, null, mokoString3, null, null,
                            Expect_jvmKt.rememberComposableLambda(-1559147005,
                                    new TracearrUsersScreenKt$$ExternalSyntheticLambda3(this.f$1, (byte) 1), composer3),
                            null, null, null, composer3, 805306368, 0, 7646);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public TautulliUsersScreenKt$SearchAppBar(TextFieldState textFieldState, Function0 function0, byte b) {
        this.$r8$classId = b;
        this.f$0 = textFieldState;
        this.f$1 = function0;
    }
}
