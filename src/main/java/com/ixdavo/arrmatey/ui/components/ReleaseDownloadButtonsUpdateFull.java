/*
 * Restart block that the composer stores for the full ReleaseDownloadButtons overload. It keeps
 * every argument together with the original changed and defaults flags and, when invoked with a
 * composer, calls the full overload again with them. The second Function2 argument is read and
 * ignored, so the rerun's flags depend only on the values captured here.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReleaseDownloadButtonsUpdateFull implements Function2 {
    public final Function0 onPrimaryClick;
    public final boolean secondaryEnabled;
    public final Function0 onSecondaryClick;
    public final Modifier modifier;
    public final boolean iconBusy;
    public final Function0 onIconClick;
    public final boolean secondaryBusy;
    public final boolean showIconButton;
    public final int changed;
    /**
     * Stored as a byte; the full overload reads only bits 0x10 and 0x20, which the narrowing
     * keeps.
     */
    public final byte defaults;

    public ReleaseDownloadButtonsUpdateFull(Function0 onPrimaryClick, boolean secondaryEnabled,
            Function0 onSecondaryClick, Modifier modifier, boolean iconBusy, Function0 onIconClick,
            boolean secondaryBusy, boolean showIconButton, int changed, int defaults) {
        this.onPrimaryClick = onPrimaryClick;
        this.secondaryEnabled = secondaryEnabled;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
        this.iconBusy = iconBusy;
        this.onIconClick = onIconClick;
        this.secondaryBusy = secondaryBusy;
        this.showIconButton = showIconButton;
        this.changed = changed;
        this.defaults = (byte) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 forces the rerun to execute rather than skip, and updateChangedFlags
        // adjusts the recorded slot flags before they are passed back in.
        int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
        // defaults is passed back widened to int with the same bits, so omitted iconBusy and
        // onIconClick are filled in again on every restart.
        ReleaseDownloadButtonsKt.ReleaseDownloadButtons(this.onPrimaryClick, this.secondaryEnabled,
                this.onSecondaryClick, this.modifier, this.iconBusy, this.onIconClick, this.secondaryBusy,
                this.showIconButton, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
