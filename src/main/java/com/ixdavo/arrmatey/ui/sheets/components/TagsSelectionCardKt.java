/*
 * Shows the tag choices inside a full-width themed card, passing the tag list, the caller-owned
 * selectedTags list and isLoading to the card's content. With an empty list the function emits
 * only an empty group. The restart block re-runs it with the same arguments when Compose asks.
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
import androidx.compose.material3.SliderKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;

import com.ixdavo.arrmatey.ui.components.AppIconKt;
import com.ixdavo.arrmatey.ui.components.MediaListKt$$ExternalSyntheticLambda17;

import java.util.List;

public abstract class TagsSelectionCardKt {
    public static final void TagsSelectionCard(
            final List list,
            final SnapshotStateList selectedTags,
            final Modifier modifier,
            final boolean isLoading,
            Composer composer,
            final int changed) {
        GapComposer composer1 = (GapComposer) composer;
        composer1.startRestartGroup(-101666168);
        int dirty;
        if ((changed & 6) == 0) {
            // When the caller leaves the first slot empty, bit 3 chooses how the list is compared:
            // set means by instance, clear means by equals.
            dirty = (((changed & 8) == 0 ? composer1.changed(list) : composer1.changedInstance(list)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // selectedTags is compared in the second slot, and 0x180 fixes the modifier slot so it
        // never triggers work.
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (composer1.changed(selectedTags) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirty1 |= composer1.changed(isLoading) ? 2048 : 1024;
        }
        Modifier modifier2;
        // Bit 0 and the low bits of four slots are checked, and 1170 means every argument is
        // unchanged. For example, a new isLoading value records 2048 instead of 1024, which clears
        // bit 10 and runs the body.
        if (composer1.shouldExecute(dirty1 & 1, (dirty1 & 0x493) != 1170)) {
            boolean empty = list.isEmpty();
            // The card is always sized from the empty Modifier; the modifier argument is passed on
            // only when the body is skipped.
            modifier2 = Modifier$Companion.$$INSTANCE;
            // Nothing is shown when there are no tags to pick from
            if (!empty) {
                // Separate group keys for the two branches let Compose replace the card's slots
                // when the list becomes empty or is filled again.
                composer1.startReplaceGroup(-784646362);
                CardColors cardColors = CardKt.cardColors_ro_MJ88(
                        ((ColorScheme) composer1.consume(ColorSchemeKt.LocalColorScheme)).surfaceContainerHighest,
                        0L, composer1, 24576, 14);
                RoundedCornerShape shape = ((Shapes) composer1.consume(ShapesKt.LocalShapes)).large;
                AppIconKt.ContainerCard(SizeKt.fillMaxWidth(modifier2, 1.0F), cardColors, shape, null, null, null, null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(1446902623,
                                new SliderKt$$ExternalSyntheticLambda0(list, selectedTags, isLoading, (byte) 10),
                                composer1),
                        composer1, 100663296, 248);
                composer1.end(false);
            } else {
                composer1.startReplaceGroup(-783667878);
                composer1.end(false);
            }
        } else {
            composer1.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScopeImpl scope = composer1.endRestartGroup();
        if (scope != null) {
            // The restart block receives the original changed flags, so a recomposition compares
            // the arguments the same way.
            scope.block = new MediaListKt$$ExternalSyntheticLambda17(list, selectedTags, modifier2, isLoading, changed);
        }
    }
}
