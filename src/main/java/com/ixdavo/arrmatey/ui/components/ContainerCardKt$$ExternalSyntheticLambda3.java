/*
 * Captures the arguments of one ContainerCard call that takes a BorderStroke instead of a click
 * handler: modifier, colors, shape, border, elevation, padding, arrangement, alignment and
 * content, together with its change and default masks. invoke casts its first argument to
 * Composer, sets bit 0 of the stored change flags and passes them through
 * Updater.updateChangedFlags. It then reruns AppIconKt.ContainerCard with the stored values and
 * returns Unit; the second argument is not read.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.foundation.BorderStroke;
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
import kotlin.jvm.functions.Function2;

public final class ContainerCardKt$$ExternalSyntheticLambda3 implements Function2 {
    public final Modifier f$0;
    public final CardColors f$1;
    public final Shape f$2;
    public final BorderStroke f$3;
    public final CardElevation f$4;
    public final PaddingValues f$5;
    public final Arrangement$Vertical f$6;
    public final Alignment$Horizontal f$7;
    public final ComposableLambdaImpl f$8;
    public final int f$9;
    public final short f$10;

    public ContainerCardKt$$ExternalSyntheticLambda3(Modifier modifier, CardColors cardColors, Shape shape, BorderStroke borderStroke, CardElevation cardElevation, PaddingValues paddingValues, Arrangement$Vertical vertical, Alignment$Horizontal horizontal, ComposableLambdaImpl composableLambdaImpl, int changed, int defaults) {
        this.f$0 = modifier;
        this.f$1 = cardColors;
        this.f$2 = shape;
        this.f$3 = borderStroke;
        this.f$4 = cardElevation;
        this.f$5 = paddingValues;
        this.f$6 = vertical;
        this.f$7 = horizontal;
        this.f$8 = composableLambdaImpl;
        // The change mask is kept as a full int, unlike the defaults below.
        this.f$9 = changed;
        // Only the low 16 bits of defaults are kept: a mask of 0x1FF (511) survives unchanged,
        // while 0x10000 would be stored as 0.
        this.f$10 = (short) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int updateChangedFlags = Updater.updateChangedFlags(this.f$9 | 1);
        AppIconKt.ContainerCard(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, composer, updateChangedFlags, this.f$10);
        return Unit.INSTANCE;
    }
}
