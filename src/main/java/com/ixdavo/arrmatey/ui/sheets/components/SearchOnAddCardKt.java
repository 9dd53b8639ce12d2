/*
 * Draws one full-width card, coloured and shaped from the Material theme, whose content is built
 * from a label, the checked state, the change callback and isLoading. The caller's changed word is
 * trusted for any argument whose slot it already fills, and only the rest are compared. The label
 * falls back to the localized search-on-add string when bit 0x10 of defaults is set.
 */
package com.ixdavo.arrmatey.ui.sheets.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;

import com.ixdavo.arrmatey.shared.CommonMainStrings19;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.ui.components.AppIconKt;
import com.ixdavo.arrmatey.ui.components.LabelledCheckboxKt$$ExternalSyntheticLambda1;
import com.ixdavo.arrmatey.ui.tabs.CalendarTabKt$$ExternalSyntheticLambda4;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function1;

public abstract class SearchOnAddCardKt {
    public static final void SearchOnAddCard(
            int changed,
            int defaults,
            Composer composer,
            final Modifier modifier,
            final String label,
            final Function1 onChange,
            final boolean checked,
            final boolean isLoading) {
        GapComposer composer1 = (GapComposer) composer;
        composer1.startRestartGroup(267693129);
        int dirty;
        // A nonzero slot in changed means the caller already knows whether checked moved, so the
        // comparison is made only when bits 1-2 are clear.
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onChange is handled the same way in the second slot. 0x180 marks the modifier slot as
        // fixed, so it never causes recomposition.
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (composer1.changedInstance(onChange) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirty1 |= composer1.changed(isLoading) ? 2048 : 1024;
        }
        String label2;
        // For a defaulted label the comparison is skipped and the slot records unchanged (8192),
        // because the value is then taken from the resource.
        if ((changed & 0x6000) == 0) {
            int labelFlag;
            if ((defaults & 0x10) == 0) {
                label2 = label;
                if (composer1.changed(label)) {
                    labelFlag = 16384;
                } else {
                    labelFlag = 8192;
                }
            } else {
                label2 = label;
                labelFlag = 8192;
            }
            dirty1 |= labelFlag;
        } else {
            label2 = label;
        }
        Modifier modifier2;
        // The mask checks bit 0 and the low bit of the five slots. For example, a caller that
        // reports every argument unchanged yields 9362 and the card is skipped, while a new
        // checked value sets 4 instead of 2 and forces the body.
        if (composer1.shouldExecute(dirty1 & 1, (dirty1 & 0x2493) != 9362)) {
            composer1.startDefaults();
            // Bit 0 of changed marks a forced recomposition. In that case, unless the defaults
            // were invalidated, the default expressions are skipped and the arguments are kept as
            // passed.
            if ((changed & 1) != 0 && !composer1.getDefaultsInvalid()) {
                composer1.skipToGroupEnd();
                modifier2 = modifier;
            } else {
                int labelDefault = defaults & 0x10;
                // Whenever defaults are evaluated, the modifier becomes the empty Modifier,
                // whatever the caller passed.
                modifier2 = Modifier$Companion.$$INSTANCE;
                // Fall back to the default label when none was supplied
                if (labelDefault != 0) {
                    MR.strings.INSTANCE.getClass();
                    label2 = MokoKt.mokoString((StringResource) CommonMainStrings19.search_on_add_label$delegate.getValue(),
                            composer1);
                }
            }
            composer1.endDefaults();
            CardColors cardColors = CardKt.cardColors_ro_MJ88(
                    ((ColorScheme) composer1.consume(ColorSchemeKt.LocalColorScheme)).surfaceContainerHighest,
                    0L, composer1, 24576, 14);
            RoundedCornerShape shape = ((Shapes) composer1.consume(ShapesKt.LocalShapes)).large;
            AppIconKt.ContainerCard(SizeKt.fillMaxWidth(modifier2, 1.0F), cardColors, shape, null, null, null, null, null,
                    Expect_jvmKt.rememberComposableLambda(581740955,
                            new CalendarTabKt$$ExternalSyntheticLambda4(label2, checked, onChange, isLoading, (byte) 5),
                            composer1),
                    composer1, 100663296, 248);
        } else {
            composer1.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScopeImpl scope = composer1.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the resolved label and the original changed and defaults
            // values, so a later recomposition starts from the same inputs.
            scope.block = new LabelledCheckboxKt$$ExternalSyntheticLambda1(checked, onChange, modifier2, isLoading, label2,
                    changed, defaults);
        }
    }
}
