/*
 * Turns the all-seasons switch state into a whole new season selection for one show and passes it
 * to the stored callback: on selects every season number in the details, and off selects none.
 */
package com.ixdavo.arrmatey.ui.sheets;

import com.ixdavo.arrmatey.seerr.api.model.Season;
import com.ixdavo.arrmatey.seerr.api.model.TvDetails;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;

public final class AllSeasonsToggle implements Function1 {
    public final byte $classId;

    public final Function1 onChange;

    public final TvDetails details;

    public AllSeasonsToggle(Function1 onChange, TvDetails details, byte classId) {
        this.$classId = classId;
        this.onChange = onChange;
        this.details = details;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        // Unchecking passes the shared empty set. Turning the switch off therefore clears every
        // season, including any that were picked one at a time.
        EmptySet noSeasons = EmptySet.INSTANCE;
        // The argument must be a Boolean; any other type fails the cast with a ClassCastException.
        boolean checked = (Boolean) p1;
        // Both branches compute the same result, so $classId does not change what this toggle
        // does.
        switch ($classId) {
            case 0:
                if (checked) {
                    Iterable seasons = details.getSeasons();
                    // The list is sized from the seasons collection, or 10 if the size is not
                    // known, and filled in season order. For example, seasons 0, 1 and 2 become
                    // [0, 1, 2] and then the set {0, 1, 2}, and a repeated number is kept only
                    // once.
                    ArrayList seasonNumbers = new ArrayList<>(
                            CollectionsKt.collectionSizeOrDefault(seasons, 10));
                    for (Season season : (Iterable<Season>) seasons) {
                        seasonNumbers.add(Integer.valueOf(season.getSeasonNumber()));
                    }
                    onChange.invoke(CollectionsKt.toSet(seasonNumbers));
                } else {
                    onChange.invoke(noSeasons);
                }
                return unit;
            default:
                if (checked) {
                    Iterable seasons = details.getSeasons();
                    ArrayList seasonNumbers = new ArrayList<>(
                            CollectionsKt.collectionSizeOrDefault(seasons, 10));
                    for (Season season : (Iterable<Season>) seasons) {
                        seasonNumbers.add(Integer.valueOf(season.getSeasonNumber()));
                    }
                    onChange.invoke(CollectionsKt.toSet(seasonNumbers));
                } else {
                    onChange.invoke(noSeasons);
                }
                return unit;
        }
    }
}
