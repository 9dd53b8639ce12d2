/*
 * Turns one season switch change into a new selection: checking adds the season's number to the
 * stored set, unchecking removes it, and the result goes to the stored callback. Both $classId
 * branches behave the same.
 */
package com.ixdavo.arrmatey.ui.sheets;

import com.ixdavo.arrmatey.seerr.api.model.Season;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class SeasonToggle implements Function1 {
    public final byte $classId;

    public final Function1 onChange;

    /**
     * The selection as it was when this toggle was made. It is never changed, because plus and
     * minus return new sets.
     */
    public final Set selectedSeasons;

    public final Season season;

    public SeasonToggle(Function1 onChange, Set selectedSeasons, Season season, byte classId) {
        this.$classId = classId;
        this.onChange = onChange;
        this.selectedSeasons = selectedSeasons;
        this.season = season;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        boolean checked = (Boolean) p1;
        switch ($classId) {
            case 0:
                {
                    int seasonNumber = season.getSeasonNumber();
                    if (checked) {
                        // Adding a number already present, or removing one that is absent, gives a
                        // set equal to the old one. For example, {1, 2} checked at 3 gives {1, 2,
                        // 3}, while unchecking 5 leaves {1, 2}.
                        onChange.invoke(SetsKt.plus(selectedSeasons, Integer.valueOf(seasonNumber)));
                    } else {
                        onChange.invoke(SetsKt.minus(selectedSeasons, Integer.valueOf(seasonNumber)));
                    }
                    return unit;
                }
            default:
                {
                    int seasonNumber = season.getSeasonNumber();
                    if (checked) {
                        onChange.invoke(SetsKt.plus(selectedSeasons, Integer.valueOf(seasonNumber)));
                    } else {
                        onChange.invoke(SetsKt.minus(selectedSeasons, Integer.valueOf(seasonNumber)));
                    }
                    return unit;
                }
        }
    }
}
