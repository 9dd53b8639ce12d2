/*
 * Captures the arguments of one AMStatusBadge call so the call can be replayed when Compose
 * restarts its group. invoke takes the composer, sets bit 0 (force) of the recorded changed flags,
 * runs them through Updater.updateChangedFlags and calls AppIconKt.AMStatusBadge_K2djEUw with the
 * captured text, colors, modifier, shape, padding and defaults.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AMStatusBadgeKt$$ExternalSyntheticLambda1 implements Function2 {
    public final String f$0;
    public final long f$1;
    public final long f$2;
    public final Modifier f$3;
    public final Shape f$4;
    public final PaddingValues f$5;
    public final int f$7;
    public final byte f$8;

    public AMStatusBadgeKt$$ExternalSyntheticLambda1(String text, long containerColor, long contentColor, Modifier modifier, Shape shape, PaddingValues paddingValues, int changed, int defaults) {
        this.f$0 = text;
        this.f$1 = containerColor;
        this.f$2 = contentColor;
        this.f$3 = modifier;
        this.f$4 = shape;
        this.f$5 = paddingValues;
        this.f$7 = changed;
        // Only the low eight bits of defaults survive this narrowing, and they are passed back
        // unchanged as the defaults mask.
        this.f$8 = (byte) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = Updater.updateChangedFlags(this.f$7 | 1);
        String text = this.f$0;
        long containerColor = this.f$1;
        long contentColor = this.f$2;
        Modifier modifier = this.f$3;
        Shape shape = this.f$4;
        PaddingValues paddingValues = this.f$5;
        AppIconKt.AMStatusBadge_K2djEUw(text, containerColor, contentColor, modifier, shape, paddingValues, composer, updatedFlags, this.f$8);
        return Unit.INSTANCE;
    }
}
