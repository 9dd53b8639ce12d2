/*
 * Draws one album entry in the calendar. It first decides whether the inputs changed enough to
 * redraw, and skips the body when they did not. When it does draw, it picks a colour from the
 * album's instance type, falling back to green. The highlighted flag chooses between that colour
 * with fixed dark text and the theme's surface colours. It passes the colours, the album's
 * instanceIds, the instance list and onAction to SlidableCalendarItem. Finally it stores a block
 * on the restart scope that captures the same arguments.
 */
package com.ixdavo.arrmatey.ui.calendar;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum;
import com.ixdavo.arrmatey.instances.model.InstanceType;
import com.ixdavo.arrmatey.ui.components.MediaListKt$$ExternalSyntheticLambda17;
import com.ixdavo.arrmatey.ui.theme.ArrColoursKt;
import com.ixdavo.arrmatey.ui.theme.ColorKt;

import io.ktor.http.QueryKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class AlbumCalendarItemKt {
    public static final void AlbumCalendarItem(ArrAlbum album, List instances, boolean highlighted, Function1 onAction, Composer composer, int changed) {
        int dirty;
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-1983411723);
        // When bits 6 of changed are clear, the caller did not settle whether album changed, so
        // the composer compares it: 4 means changed and 2 means unchanged. Bit 8 picks an identity
        // comparison over equals.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? gapComposer.changed(album) : gapComposer.changedInstance(album)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? gapComposer.changed(instances) : gapComposer.changedInstance(instances)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= gapComposer.changed(highlighted) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= gapComposer.changedInstance(onAction) ? 2048 : 1024;
        }
        // If all four parameters compare unchanged, dirty holds 2|16|128|1024 = 1170 and the
        // second argument is false, so the body can be skipped through skipToGroupEnd.
        if (gapComposer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            InstanceType associatedType = album.getAssociatedType();
            long associatedColor;
            // A null type falls back to ArrGreen, so every album still gets an accent colour.
            if (associatedType != null) {
                associatedColor = associatedType.associatedColor;
            } else {
                associatedColor = ArrColoursKt.ArrGreen;
            }
            long containerColor;
            // Each branch opens its own replace group with a distinct key, so switching
            // highlighted swaps groups instead of mismatching them. The theme reads happen inside
            // the group that is open.
            if (highlighted) {
                gapComposer.startReplaceGroup(-1953265882);
                gapComposer.end(false);
                containerColor = associatedColor;
            } else {
                gapComposer.startReplaceGroup(-1953220281);
                containerColor = ((ColorScheme) gapComposer.consume(ColorSchemeKt.LocalColorScheme)).surfaceContainerHigh;
                gapComposer.end(false);
            }
            long contentColor;
            if (highlighted) {
                gapComposer.startReplaceGroup(-1953097366);
                gapComposer.end(false);
                contentColor = ColorKt.surfaceDark;
            } else {
                gapComposer.startReplaceGroup(-1953055950);
                contentColor = ((ColorScheme) gapComposer.consume(ColorSchemeKt.LocalColorScheme)).onSurface;
                gapComposer.end(false);
            }
            long secondaryContentColor;
            if (highlighted) {
                gapComposer.startReplaceGroup(-1952934306);
                gapComposer.end(false);
                secondaryContentColor = ColorKt.surfaceContainerLowDark;
            } else {
                gapComposer.startReplaceGroup(-1952881141);
                secondaryContentColor = ((ColorScheme) gapComposer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                gapComposer.end(false);
            }
            // (dirty & 112) passes the instances bits on unchanged, and (dirty >> 3) & 896 moves
            // the onAction bits from 1024–4096 down to 128–512, matching the parameter slots of
            // SlidableCalendarItem.
            QueryKt.SlidableCalendarItem(album.instanceIds, instances, onAction, null, Expect_jvmKt.rememberComposableLambda(-1767075419, new BookCalendarItemKt$$ExternalSyntheticLambda0(containerColor, contentColor, highlighted, associatedColor, album, secondaryContentColor, (byte) 1), gapComposer), gapComposer, (dirty & 112) | 24576 | ((dirty >> 3) & 896));
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = gapComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures the album, instances, highlighted, onAction and the original
            // changed value, tagged 2, so the scope holds what it needs to run this item again.
            endRestartGroup.block = new MediaListKt$$ExternalSyntheticLambda17(album, instances, highlighted, onAction, changed, (byte) 2);
        }
    }
}
