/*
 * Captures the arguments of one TwoPaneMasterDetailNavDisplay call so that Compose can rerun it
 * later. invoke receives the composer and an Integer of changed flags. It recomputes the flags
 * from the stored value and replays the call with the same navigator, both options, action,
 * modifier, function, store and defaults.
 */
package com.ixdavo.arrmatey.ui.components.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Recomposer$$ExternalSyntheticLambda4;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore;
import com.ixdavo.arrmatey.navigation.BaseNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class TwoPaneMasterDetailNavDisplayKt$$ExternalSyntheticLambda6 implements Function2 {
    public final /* synthetic */ BaseNavigator f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ Recomposer$$ExternalSyntheticLambda4 f$3;
    public final /* synthetic */ Modifier f$4;
    public final /* synthetic */ Function1 f$5;
    public final /* synthetic */ DefaultPreferencesStore f$6;
    public final /* synthetic */ int f$7;
    public final /* synthetic */ byte f$8;

    public TwoPaneMasterDetailNavDisplayKt$$ExternalSyntheticLambda6(BaseNavigator navigator, boolean firstOption, boolean secondOption,
            Recomposer$$ExternalSyntheticLambda4 action, Modifier modifier, Function1 function,
            DefaultPreferencesStore store, int changed, int defaults) {
        this.f$0 = navigator;
        this.f$1 = firstOption;
        this.f$2 = secondOption;
        this.f$3 = action;
        this.f$4 = modifier;
        this.f$5 = function;
        this.f$6 = store;
        this.f$7 = changed;
        // Only the low 8 bits of defaults are kept; for example, 5 stays 5.
        this.f$8 = (byte) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit of the stored flags is set before Updater.updateChangedFlags adjusts them
        // for this rerun.
        int iUpdateChangedFlags = Updater.updateChangedFlags(this.f$7 | 1);
        BackButtonKt.TwoPaneMasterDetailNavDisplay(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, composer, iUpdateChangedFlags, this.f$8);
        return Unit.INSTANCE;
    }
}
