/*
 * Wraps a call to TextKt.EpisodeSubtitlesRow as a two-argument function, so the row can be run
 * again later from a stored block with the episode and modifier it captured.
 */
package com.ixdavo.arrmatey.ui.components.bazarr;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import com.ixdavo.arrmatey.bazarr.api.model.BazarrEpisode;

import io.ktor.util.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EpisodeSubtitlesRowKt$$ExternalSyntheticLambda0 implements Function2 {
    public final byte $r8$classId;
    public final BazarrEpisode f$0;
    public final Modifier f$1;

    public EpisodeSubtitlesRowKt$$ExternalSyntheticLambda0(BazarrEpisode episode, Modifier modifier, int changed, byte classId) {
        $r8$classId = classId;
        f$0 = episode;
        f$1 = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so every class id behaves alike; the second argument
        // is ignored, and the changed mask is always 49 because the constructor does not keep its
        // changed value.
        switch ($r8$classId) {
            case 0:
                TextKt.EpisodeSubtitlesRow(f$0, f$1, (Composer) obj, Updater.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                TextKt.EpisodeSubtitlesRow(f$0, f$1, (Composer) obj, Updater.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
