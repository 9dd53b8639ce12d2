/*
 * Renders one bold, small label in the Tautulli orange colour for a user's watch statistics, as a
 * composable function of the composer and its changed mask. $r8$classId chooses the value: branch
 * 0 shows a pluralised play count, and any other value shows the formatted total watch time. Both
 * branches read f$0, a TautulliUserWatchTime, and take the labelSmall style from the typography
 * provided to the composition.
 */
package com.ixdavo.arrmatey.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.ixdavo.arrmatey.shared.CommonMainPlurals0;
import com.ixdavo.arrmatey.shared.MR;
import com.ixdavo.arrmatey.tautulli.api.model.TautulliUserWatchTime;
import com.ixdavo.arrmatey.ui.theme.ArrColoursKt;
import com.ixdavo.arrmatey.utils.MokoKt;

import dev.icerock.moko.resources.PluralsResource;

import io.ktor.http.QueryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TautulliUsersScreenKt$WatchTimeText implements Function2 {
    public final byte $r8$classId;
    public final TautulliUserWatchTime f$0;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                GapComposer composer = (GapComposer) obj;
                int $changed = ((Integer) obj2).intValue();
                // When shouldExecute reports nothing to do, skipToGroupEnd leaves the previously
                // shown text in place.
                if (composer.shouldExecute(1 & $changed, ($changed & 3) != 2)) {
                    MR.plurals.INSTANCE.getClass();
                    // The plural resource comes from the plays_count delegate, so the count passed
                    // below selects the matching quantity form.
                    PluralsResource resource = (PluralsResource) CommonMainPlurals0.plays_count$delegate.getValue();
                    Long l = this.f$0.totalPlays;
                    // A null totalPlays counts as 0; the long is narrowed to int, so a value such
                    // as 2147483648 wraps to -2147483648.
                    String mokoPlural = MokoKt.mokoPlural(resource, (int) (l != null ? l.longValue() : 0L), composer);
                    // Typography is read through LocalTypography, so the label follows whatever
                    // typography is provided higher in the tree.
                    TextStyle labelSmall = ((Typography) composer.consume(TypographyKt.LocalTypography)).labelSmall;
                    FontWeight Bold = FontWeight.Bold;
                    TextKt.Text_Nvy7gAk(mokoPlural, null, ArrColoursKt.TautulliOrange, 0L, null, Bold, 0L, null, null, 0L,
                            0, false, 0, 0, null, labelSmall, composer, 1572864, 0, 131002);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                GapComposer composer2 = (GapComposer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(1 & $changed2, ($changed2 & 3) != 2)) {
                    // A null totalTime is treated as 0 seconds; for example, 90 seconds reaches
                    // formatWatchTimeMs as 90000.
                    Long totalTime = this.f$0.totalTime;
                    // total time comes in seconds, the formatter expects milliseconds
                    String watchTime = QueryKt.formatWatchTimeMs((totalTime != null ? totalTime.longValue() : 0L) * 1000L);
                    TextStyle labelSmall2 = ((Typography) composer2.consume(TypographyKt.LocalTypography)).labelSmall;
                    FontWeight bold = FontWeight.Bold;
                    TextKt.Text_Nvy7gAk(watchTime, null, ArrColoursKt.TautulliOrange, 0L, null, bold, 0L, null, null, 0L,
                            0, false, 0, 0, null, labelSmall2, composer2, 1572864, 0, 131002);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public TautulliUsersScreenKt$WatchTimeText(TautulliUserWatchTime tautulliUserWatchTime, byte b) {
        this.$r8$classId = b;
        this.f$0 = tautulliUserWatchTime;
    }
}
