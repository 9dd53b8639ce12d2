/*
 * Restart block that the composer stores for the compact ReleaseDownloadButtons overload. When
 * invoked with a composer, it reruns that overload with all the captured arguments. The change
 * flags it passes come from the flags recorded at the first call, not from the second argument,
 * which is read and then ignored.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReleaseDownloadButtonsUpdateCompact implements Function2 {
    public final Function0 onPrimaryClick;
    public final boolean secondaryEnabled;
    public final Function0 onSecondaryClick;
    public final boolean iconBusy;
    public final Function0 onIconClick;
    public final Modifier modifier;
    public final boolean secondaryBusy;
    public final int changed;

    public ReleaseDownloadButtonsUpdateCompact(Function0 onPrimaryClick, boolean secondaryEnabled,
            Function0 onSecondaryClick, boolean iconBusy, Function0 onIconClick, Modifier modifier,
            boolean secondaryBusy, int changed) {
        this.onPrimaryClick = onPrimaryClick;
        this.secondaryEnabled = secondaryEnabled;
        this.onSecondaryClick = onSecondaryClick;
        this.iconBusy = iconBusy;
        this.onIconClick = onIconClick;
        this.modifier = modifier;
        this.secondaryBusy = secondaryBusy;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 sets the force bit, so the rerun passes shouldExecute instead of skipping;
        // updateChangedFlags adjusts the stored per-slot flags before they are reused.
        int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
        // The arguments follow the compact overload's own order, with iconBusy and onIconClick
        // before modifier.
        ReleaseDownloadButtonsKt.ReleaseDownloadButtons(this.onPrimaryClick, this.secondaryEnabled,
                this.onSecondaryClick, this.iconBusy, this.onIconClick, this.modifier, this.secondaryBusy, composer,
                updateChangedFlags);
        return Unit.INSTANCE;
    }
}
