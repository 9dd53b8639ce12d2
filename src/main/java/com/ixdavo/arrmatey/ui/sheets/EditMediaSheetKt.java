/*
 * Routes one ArrMedia value to the edit sheet for its concrete type. Movies, series, artists,
 * authors, audiobooks and comic volumes each go to their own composable, SearchAudiobook and
 * MockMedia render nothing, and any other subtype ends in a throw. Change flags for all nine
 * parameters are first gathered into $dirty. When the body runs, each branch opens its own replace
 * group with a distinct key, so switching subtype replaces the previous sheet's slots. Because
 * each target takes a different subset of parameters, each branch rebuilds the callee's flags by
 * shifting the remaining slots into place.
 */
package com.ixdavo.arrmatey.ui.sheets;

import androidx.compose.material3.MenuKt$$ExternalSyntheticOutline0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.arr.api.model.ArrMedia;
import com.ixdavo.arrmatey.arr.api.model.ArrMovie;
import com.ixdavo.arrmatey.arr.api.model.ArrMovie$Companion;
import com.ixdavo.arrmatey.arr.api.model.ArrSeries;
import com.ixdavo.arrmatey.arr.api.model.ArrSeries$Companion;
import com.ixdavo.arrmatey.arr.api.model.Arrtist;
import com.ixdavo.arrmatey.arr.api.model.Arrtist$Companion;
import com.ixdavo.arrmatey.arr.api.model.Audiobook;
import com.ixdavo.arrmatey.arr.api.model.Audiobook$Companion;
import com.ixdavo.arrmatey.arr.api.model.Author;
import com.ixdavo.arrmatey.arr.api.model.Author$Companion;
import com.ixdavo.arrmatey.arr.api.model.BookMediaType;
import com.ixdavo.arrmatey.arr.api.model.ComicVolume;
import com.ixdavo.arrmatey.arr.api.model.ComicVolume$Companion;
import com.ixdavo.arrmatey.arr.api.model.MockMedia;
import com.ixdavo.arrmatey.arr.api.model.SearchAudiobook;
import com.ixdavo.arrmatey.ui.tabs.SeerrTabKt$$ExternalSyntheticLambda3;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class EditMediaSheetKt {
    /**
     * Static composable lambdas, each built once at class load under its own fixed key.
     */
    public static final ComposableLambdaImpl _lambda$_1962942208 = new ComposableLambdaImpl(-1962942208, false,
            new ComposableSingletons$EditPathSheetKt$$ExternalSyntheticLambda0((byte) 21));
    public static final ComposableLambdaImpl lambda$941480243 = new ComposableLambdaImpl(941480243, false,
            new SeerrTabKt$$ExternalSyntheticLambda3((byte) 6));

    public static final void EditMediaSheet(ArrMedia media, List qualityProfiles, List metadataProfiles,
            List rootFolders, List tags, boolean isAdvancedSettings, Function1 onEdit, Function0 onDismiss,
            BookMediaType preferredSearchType, Composer $composer, int $changed) {
        media.getClass();
        qualityProfiles.getClass();
        rootFolders.getClass();
        tags.getClass();
        onEdit.getClass();
        onDismiss.getClass();
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(-731911721);
        int $dirty = $changed;
        // Each parameter owns three bits of $dirty starting at bit 1, and the composer is asked
        // only when the caller left that slot at zero. The slot's highest bit (8 here) switches
        // the comparison from changed to changedInstance. The result is 4 for changed or 2 for
        // same.
        if (($changed & 6) == 0) {
            $dirty |= (($changed & 8) == 0 ? $composer2.changed(media) : $composer2.changedInstance(media)) ? 4 : 2;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= (($changed & 0x40) == 0 ? $composer2.changed(qualityProfiles)
                    : $composer2.changedInstance(qualityProfiles)) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= (($changed & 0x200) == 0 ? $composer2.changed(metadataProfiles)
                    : $composer2.changedInstance(metadataProfiles)) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= (($changed & 0x1000) == 0 ? $composer2.changed(rootFolders)
                    : $composer2.changedInstance(rootFolders)) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= (($changed & 0x8000) == 0 ? $composer2.changed(tags) : $composer2.changedInstance(tags))
                    ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            // Booleans and lambdas skip the highest-bit choice: isAdvancedSettings is compared by
            // value, and onEdit and onDismiss by instance.
            $dirty |= $composer2.changed(isAdvancedSettings) ? 131072 : 65536;
        }
        if (($changed & 0x180000) == 0) {
            $dirty |= $composer2.changedInstance(onEdit) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            $dirty |= $composer2.changedInstance(onDismiss) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            // The enum is compared through its ordinal, with null mapped to -1, so null and every
            // constant give distinct ints. For example, going from null to the first constant
            // compares -1 with 0 and sets 67108864, the changed code for bits 25-27.
            $dirty |= $composer2.changed(preferredSearchType == null ? -1 : preferredSearchType.ordinal())
                    ? 67108864 : 33554432;
        }
        // 0x2492493 is bit 0 plus the low bit of all nine slots, and 38347922 is 0x2492492, those
        // nine bits with bit 0 clear. The masked comparison is false only when every slot reports
        // same or static; together with bit 0, it tells shouldExecute whether the body must run.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 0x2492493) != 38347922)) {
            if (media instanceof ArrMovie) {
                $composer2.startReplaceGroup(1007485517);
                ArrMovie movie = (ArrMovie) media;
                ArrMovie$Companion companion = ArrMovie.Companion;
                // EditMovieSheet takes no metadataProfiles, so every slot after qualityProfiles
                // moves down one place, three bits. rootFolders goes from bits 10-12 (0x1c00) to
                // 7-9 via >>3 & 0x380, and onDismiss from 22-24 to 19-21 via >>3 & 0x380000. The 8
                // sets the media slot's high bit, the bit this function itself reads to choose
                // changedInstance.
                int shifted = $dirty >> 3;
                EditMovieSheetKt.EditMovieSheet(movie, qualityProfiles, rootFolders, tags, isAdvancedSettings, onEdit,
                        onDismiss, $composer2,
                        shifted & 0x380000 | (8 | $dirty & 0xe | $dirty & 0x70 | shifted & 0x380 | shifted & 0x1c00
                        | shifted & 0xe000 | shifted & 0x70000));
                $composer2.end(false);
            } else if (media instanceof ArrSeries) {
                $composer2.startReplaceGroup(1007496654);
                ArrSeries series = (ArrSeries) media;
                ArrSeries$Companion companion = ArrSeries.Companion;
                // Same remapping as the movie branch, since the series sheet takes the same
                // parameter list.
                int shifted = $dirty >> 3;
                EditSeriesSheetKt.EditSeriesSheet(series, qualityProfiles, rootFolders, tags, isAdvancedSettings,
                        onEdit, onDismiss, $composer2,
                        8 | $dirty & 0xe | $dirty & 0x70 | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000
                        | shifted & 0x70000 | shifted & 0x380000);
                $composer2.end(false);
            } else if (media instanceof Arrtist) {
                $composer2.startReplaceGroup(1007507758);
                Arrtist arrtist = (Arrtist) media;
                Arrtist$Companion companion = Arrtist.Companion;
                // The artist sheet also shares the movie parameter list, so the same one-slot
                // shifts apply.
                int shifted = $dirty >> 3;
                EditArtistSheetKt.EditArtistSheet(arrtist, qualityProfiles, rootFolders, tags, isAdvancedSettings,
                        onEdit, onDismiss, $composer2,
                        8 | $dirty & 0xe | $dirty & 0x70 | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000
                        | shifted & 0x70000 | shifted & 0x380000);
                $composer2.end(false);
            } else if (media instanceof Author) {
                $composer2.startReplaceGroup(1007518936);
                Author author = (Author) media;
                Author$Companion companion = Author.Companion;
                // The author sheet takes all nine parameters in the same order, so every slot
                // passes unshifted; only the high bit 8 is added to the media slot.
                EditAuthorSheetKt.EditAuthorSheet(author, qualityProfiles, metadataProfiles, rootFolders, tags,
                        isAdvancedSettings, onEdit, onDismiss, preferredSearchType, $composer2,
                        8 | $dirty & 0xe | $dirty & 0x70 | $dirty & 0x380 | $dirty & 0x1c00 | $dirty & 0xe000
                        | $dirty & 0x70000 | $dirty & 0x380000 | 0x1c00000 & $dirty | 0xe000000 & $dirty, 0);
                $composer2.end(false);
            } else if (media instanceof Audiobook) {
                $composer2.startReplaceGroup(1007533364);
                Audiobook audiobook = (Audiobook) media;
                Audiobook$Companion companion = Audiobook.Companion;
                // The audiobook sheet drops metadataProfiles and tags, so rootFolders moves one
                // slot (>>3) while isAdvancedSettings, onEdit and onDismiss move two (>>6). For
                // example, isAdvancedSettings at bits 16-18 (0x70000) lands at 10-12 (0x1c00).
                int shifted = $dirty >> 6;
                EditAudiobookSheetKt.EditAudiobookSheet(audiobook, qualityProfiles, rootFolders, isAdvancedSettings,
                        onEdit, onDismiss, $composer2,
                        8 | $dirty & 0xe | $dirty & 0x70 | $dirty >> 3 & 0x380 | shifted & 0x1c00 | shifted & 0xe000
                        | shifted & 0x70000);
                $composer2.end(false);
            } else if (media instanceof ComicVolume) {
                $composer2.startReplaceGroup(1007543709);
                ComicVolume volume = (ComicVolume) media;
                ComicVolume$Companion companion = ComicVolume.Companion;
                // The comic sheet keeps only volume, rootFolders and the three trailing options.
                // rootFolders moves two slots (>>6 into 0x70) and the rest move three (>>9); for
                // example, isAdvancedSettings goes from 0x70000 to 0x380.
                int shifted = $dirty >> 9;
                EditComicSheetKt.EditComicSheet(volume, rootFolders, isAdvancedSettings, onEdit, onDismiss,
                        $composer2,
                        8 | $dirty & 0xe | $dirty >> 6 & 0x70 | shifted & 0x380 | shifted & 0x1c00
                        | shifted & 0xe000);
                $composer2.end(false);
            } else {
                // SearchAudiobook and MockMedia open and close an empty group and show no sheet;
                // any other ArrMedia subtype reaches the throw.
                if (!(media instanceof SearchAudiobook) && !(media instanceof MockMedia)) {
                    throw MenuKt$$ExternalSyntheticOutline0.m($composer2, 1007485819, false);
                }
                $composer2.startReplaceGroup(1169367776);
                $composer2.end(false);
            }
        } else {
            // Skipping keeps whatever the group composed last time.
            $composer2.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Compose runs this block to recompose the scope later, so it carries every argument
            // and the caller's original $changed.
            endRestartGroup.block = new EditMediaSheetLambda(media, qualityProfiles, metadataProfiles, rootFolders,
                    tags, isAdvancedSettings, onEdit, onDismiss, preferredSearchType, $changed);
        }
    }
}
