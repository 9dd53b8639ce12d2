/*
 * Draws row content that shows a circular progress indicator while loading, and otherwise an icon,
 * an 8 dp spacer and the label. The variant byte picks between two layouts. Variant 0 uses a 20 dp
 * indicator tinted with the current colour scheme's onError and draws the icon only when one is
 * given. Every other value uses a 24 dp indicator with default colours and always draws the icon.
 */
package com.ixdavo.arrmatey.ui.components.sheets;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ArrConfirmationSheetRowContent implements Function3 {

    /**
     * Selects the branch in invoke: 0 takes the first case, and any other value falls to the
     * default branch.
     */
    public final byte variant;
    public final boolean isLoading;
    public final ImageVector icon;
    public final String label;

    public ArrConfirmationSheetRowContent(boolean isLoading, ImageVector icon, String label, byte variant) {
        this.variant = variant;
        this.isLoading = isLoading;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                rowScope.getClass();
                GapComposer gapComposer = (GapComposer) composer;
                // The body runs unless bit 4 of changed is set while bit 0 is clear. For example,
                // changed 16 lets the composer skip and keep the last output, while 17 forces a
                // run.
                if (gapComposer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    if (this.isLoading) {
                        // Each branch opens a replace group with its own key, so switching between
                        // loading and idle replaces the old content instead of reusing its slots.
                        gapComposer.startReplaceGroup(1288336981);
                        // The indicator colour is read from LocalColorScheme at composition time,
                        // and its stroke width is 2 dp.
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 20.0F), ((ColorScheme) gapComposer.consume(ColorSchemeKt.LocalColorScheme)).onError, 2.0F, 0L, 0, 0.0F, gapComposer, 390, 56);
                        gapComposer.end(false);
                    } else {
                        gapComposer.startReplaceGroup(1288579184);
                        ImageVector imageVector = this.icon;
                        // The icon is optional in this variant
                        if (imageVector != null) {
                            gapComposer.startReplaceGroup(1288615671);
                            IconKt.Icon_ww6aTOc_2(imageVector, null, null, 0L, gapComposer, 48, 12);
                            OffsetKt.Spacer(gapComposer, SizeKt.width_3ABfNKs(companion, 8.0F));
                            gapComposer.end(false);
                        } else {
                            gapComposer.startReplaceGroup(1288852077);
                            gapComposer.end(false);
                        }
                        // 262142 (0x3FFFE) sets bits 1 to 17 of the defaults mask, so every Text
                        // parameter after the label takes its default.
                        TextKt.Text_Nvy7gAk(this.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposer, 0, 0, 262142);
                        gapComposer.end(false);
                    }
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            default:
                RowScope rowScope2 = (RowScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                rowScope2.getClass();
                GapComposer gapComposer2 = (GapComposer) composer2;
                if (gapComposer2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    if (this.isLoading) {
                        gapComposer2.startReplaceGroup(-1023132935);
                        // This indicator passes 0L for colour with defaults mask 62, so its colour
                        // and stroke come from the library defaults rather than the theme lookup
                        // used in variant 0.
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 24.0F), 0L, 0.0F, 0L, 0, 0.0F, gapComposer2, 6, 62);
                        gapComposer2.end(false);
                    } else {
                        gapComposer2.startReplaceGroup(-1023052986);
                        IconKt.Icon_ww6aTOc_2(this.icon, null, null, 0L, gapComposer2, 48, 12);
                        OffsetKt.Spacer(gapComposer2, SizeKt.width_3ABfNKs(companion, 8.0F));
                        TextKt.Text_Nvy7gAk(this.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposer2, 0, 0, 262142);
                        gapComposer2.end(false);
                    }
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
