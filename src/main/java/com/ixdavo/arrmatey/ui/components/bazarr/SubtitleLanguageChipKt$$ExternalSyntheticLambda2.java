/*
 * Keeps a language, modifier, changed mask and defaults mask so CharsKt.SubtitleLanguageChip can
 * be called again later with the same arguments once a composer is supplied.
 */
package com.ixdavo.arrmatey.ui.components.bazarr;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;

public final class SubtitleLanguageChipKt$$ExternalSyntheticLambda2 implements Function2 {
    public final String f$0;
    public final Modifier f$1;
    public final int f$2;
    public final byte f$3;

    public SubtitleLanguageChipKt$$ExternalSyntheticLambda2(String language, Modifier modifier, int changed, int defaults) {
        f$0 = language;
        f$1 = modifier;
        f$2 = changed;
        // Narrowing to byte keeps only the low 8 bits, so 256 would become 0.
        f$3 = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // ORing 1 sets bit 0 of the changed mask, which forces the chip to recompose instead of
        // skipping.
        CharsKt.SubtitleLanguageChip(f$0, f$1, (Composer) obj, Updater.updateChangedFlags(f$2 | 1), f$3);
        return Unit.INSTANCE;
    }
}
