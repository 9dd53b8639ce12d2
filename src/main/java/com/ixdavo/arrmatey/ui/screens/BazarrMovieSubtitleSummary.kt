package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer

import com.ixdavo.arrmatey.bazarr.api.model.BazarrMovie
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.MokoKt

class BazarrMovieSubtitleSummary(private val item: BazarrMovie) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Bits 0 and 1 of changed carry the caller's state, and bit 0 is the force flag.
        // shouldExecute uses both to decide between running and skipping.
        val parametersChanged = (changed and 3) != 2
        val forceFlag = changed and 1
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(forceFlag, parametersChanged)) {
            // Both plural phrases are built first and become format arguments of the summary
            // string. For example, 3 subtitles and 1 missing give the plural forms for 3 and 1.
            val formatArgs = arrayOfNulls<Any>(2)
            val subtitleCount = item.subtitles.size
            val missingCount = item.missingSubtitles.size
            formatArgs[0] = MokoKt.mokoPlural(MR.plurals.bazarr_movie_subtitles_count, subtitleCount, gapComposer)
            formatArgs[1] = MokoKt.mokoPlural(MR.plurals.bazarr_movie_missing_count, missingCount, gapComposer)
            TextKt.Text_Nvy7gAk(
                MokoKt.mokoString(MR.strings.bazarr_movie_subtitle_summary, formatArgs, gapComposer),
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (gapComposer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium,
                gapComposer,
                0,
                0,
                131070
            )
        } else {
            // When the body does not run, the rest of this group is skipped so the composer stays
            // at the right position.
            gapComposer.skipToGroupEnd()
        }
    }
}
