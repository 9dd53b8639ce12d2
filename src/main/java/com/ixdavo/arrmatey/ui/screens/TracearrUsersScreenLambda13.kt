/*
 * Renders one bold, labelSmall, TracearrBlue stat label for a user stats window, chosen by
 * classId. A value of 0 gives the localized plural count of plays, and any other value gives the
 * formatted watch time. TracearrUserCard places one of each side by side.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.plays_count
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserStatsWindow
import com.ixdavo.arrmatey.ui.theme.TracearrBlue
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.formatWatchTimeMs
import dev.icerock.moko.resources.desc.Plural
import dev.icerock.moko.resources.desc.StringDesc
import org.koin.compose.koinInject

class TracearrUsersScreenLambda13(
    private val window: TracearrUserStatsWindow,
    private val classId: Byte,
) {
    @Composable
    operator fun invoke() {
        when (classId.toInt()) {
            0 -> {
                val res = MR.plurals.plays_count
                val count = window.plays.toInt()
                // In inspection mode the plural is resolved from the context instead of through Koin
                val text =
                    if (LocalInspectionMode.current) {
                        StringDesc.Plural(res, count).toString(LocalContext.current)
                    } else {
                        val moko = koinInject<MokoStrings>()
                        // The same count both selects the plural form and is passed as the only
                        // format argument.
                        moko.getPlural(res, count, listOf(count))
                    }
                Text(
                    text = text,
                    color = TracearrBlue,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            else -> {
                // Every classId other than 0 lands here, so no value leaves the label empty.
                val text = window.watchTimeMs.formatWatchTimeMs()
                Text(
                    text = text,
                    color = TracearrBlue,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
