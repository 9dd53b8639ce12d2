/*
 * Shows a bottom sheet that previews a movie calendar card built from mock data, with a switch for
 * colored cards. The sheet only shows the colored flag it is given. Flipping the switch calls
 * onToggle, so the caller must change colored before the preview and the switch update.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.navigationBarBottomInset

import com.ixdavo.arrmatey.arr.api.model.MockData
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.calendar.MovieCalendarItem
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.utils.mokoString

import dev.icerock.moko.resources.compose.painterResource

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import com.ixdavo.arrmatey.shared.calendar_cards
import com.ixdavo.arrmatey.shared.use_colored_calendar_cards
import com.ixdavo.arrmatey.shared.use_colored_calendar_cards_desc

@OptIn(ExperimentalTime::class)
@Composable
fun CalendarCardCustomizationContent(colored: Boolean, onToggle: () -> Unit) {
    // The instant is remembered so the preview date stays fixed across recompositions. It is
    // turned into a date in the device's default time zone.
    val now = remember { Clock.System.now() }
    val targetDate = remember(now) { now.toLocalDateTime(TimeZone.currentSystemDefault()).date }

    // The bottom padding is 16 dp plus the navigation bar inset, so the switch is not drawn under
    // the system bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 16.dp + navigationBarBottomInset()),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Text(
            text = mokoString(MR.strings.calendar_cards),
            style = MaterialTheme.typography.titleLarge,
        )
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
            // The preview gets the current colored flag. Its cover is painted only when Radarr's
            // mock cover is non-null, and clicks do nothing.
            MovieCalendarItem(
                targetDate,
                MockData.mockMovie,
                emptyList(),
                colored,
                InstanceType.Radarr.mockCover?.let { painterResource(it) },
                onClick = {},
            )
        }
        // The switch's new checked value is ignored, and onToggle just flips the setting.
        LabelledSwitch(
            label = mokoString(MR.strings.use_colored_calendar_cards),
            checked = colored,
            onCheckedChange = { onToggle() },
            description = mokoString(MR.strings.use_colored_calendar_cards_desc),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarCardCustomizationSheet(
    colored: Boolean,
    onToggle: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Skipping the partially expanded state opens the sheet fully expanded.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        CalendarCardCustomizationContent(colored = colored, onToggle = onToggle)
    }
}
