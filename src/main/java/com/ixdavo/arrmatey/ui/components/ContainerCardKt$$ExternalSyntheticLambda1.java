/*
 * Captures the arguments of one ContainerCard call (click handler, modifier, enabled flag, colors,
 * shape, elevation, padding, arrangement, alignment and content) with its change and default bit
 * masks, so the call can be replayed as a two-argument composer callback. invoke casts its first
 * argument to Composer, derives fresh change flags and calls AppIconKt.ContainerCard with the
 * stored values. The second argument is not read, and the result is Unit.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.foundation.layout.Arrangement$Vertical;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment$Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContainerCardKt$$ExternalSyntheticLambda1 implements Function2 {
    public final Function0 f$0;
    public final Modifier f$1;
    public final boolean f$2;
    public final CardColors f$3;
    public final Shape f$4;
    public final CardElevation f$6;
    public final PaddingValues f$7;
    public final Arrangement$Vertical f$8;
    public final Alignment$Horizontal f$9;
    public final ComposableLambdaImpl f$10;
    /**
     * A byte copy of the change flags; invoke does not read it.
     */
    public final byte f$11;
    public final short f$13;
    private final int changedFlags;

    /**
     * Only the low 8 bits of changed survive in f$11, so the full value is kept in changedFlags;
     * only the low 16 bits of defaults survive the cast. A byte with its top bit set widens back
     * to a negative int, so invoke reads changedFlags instead.
     */
    public ContainerCardKt$$ExternalSyntheticLambda1(Function0 onClick, Modifier modifier, boolean enabled, CardColors cardColors, Shape shape, CardElevation cardElevation, PaddingValues paddingValues, Arrangement$Vertical vertical, Alignment$Horizontal horizontal, ComposableLambdaImpl composableLambdaImpl, int changed, int defaults) {
        this.f$0 = onClick;
        this.f$1 = modifier;
        this.f$2 = enabled;
        this.f$3 = cardColors;
        this.f$4 = shape;
        this.f$6 = cardElevation;
        this.f$7 = paddingValues;
        this.f$8 = vertical;
        this.f$9 = horizontal;
        this.f$10 = composableLambdaImpl;
        this.f$11 = (byte) changed;
        this.changedFlags = changed;
        this.f$13 = (short) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Setting bit 0 turns a stored 0x30 into 0x31 before Updater.updateChangedFlags converts
        // it.
        int updateChangedFlags = Updater.updateChangedFlags(this.changedFlags | 1);
        // Passes the stored click handler, modifier, enabled flag, colors, shape, elevation,
        // padding, arrangement, alignment and content in that order, with f$13 widened back to int
        // as the default mask.
        AppIconKt.ContainerCard(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, composer, updateChangedFlags, this.f$13);
        return Unit.INSTANCE;
    }
}
