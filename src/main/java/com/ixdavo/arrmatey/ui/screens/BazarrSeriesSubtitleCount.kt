package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer

import com.ixdavo.arrmatey.bazarr.api.model.BazarrSeries
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.MokoKt

import dev.icerock.moko.resources.PluralsResource

class BazarrSeriesSubtitleCount(private val item: BazarrSeries) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // This is read before the skip check but used only when the body runs.
        val episodeFileCount = item.episodeFileCount
        val parametersChanged = (changed and 3) != 2
        val forceFlag = changed and 1
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(forceFlag, parametersChanged)) {
            val formatArgs = arrayOfNulls<Any>(2)
            // The total is missing plus files. For example, 7 files and 3 missing give the
            // arguments (7, 10).
            val episodeTotal = item.episodeMissingCount + episodeFileCount
            val pluralResource: PluralsResource = MR.plurals.bazarr_series_subtitle_count
            formatArgs[0] = episodeFileCount
            formatArgs[1] = episodeTotal
            TextKt.Text_Nvy7gAk(
                MokoKt.mokoPlural(pluralResource, episodeTotal, formatArgs, gapComposer),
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
            gapComposer.skipToGroupEnd()
        }
    }
}
